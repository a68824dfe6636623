/*
 * Binds the status screen to a StatusViewModel by observing two StateFlows: a loading flag and the
 * list of measurements. The loading flag switches the progress bar against the list, and once
 * loading is false the items flow is read so that an empty-list text can show. onFieldChange and
 * setVariable set bits in dirtyFlags and request a rebind; executeBindings takes and clears those
 * bits and sets only the views their masks cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.BindingAdapters;
import nl.ralvalix.cargofloorapp.BR;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.status.StatusViewModel;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StatusBindingImpl extends StatusBinding {
    /**
     * Maps three ids to binding slots 4 to 6; mapBindings finds the views in slots 0 to 3, whose
     * tags the constructor then clears.
     */
    public static final SparseIntArray viewsWithIds;
    // Bits: 1 = loading, 2 = items, 4 = view model, 8 = initial bind, 16/32 = loading false/true branch.
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_wrapper, 4);
        sparseIntArray.put(R.id.image_back, 5);
        sparseIntArray.put(R.id.button_send, 6);
    }

    public StatusBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewsWithIds));
    }

    private StatusBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (Button) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[3], (AppCompatImageView) bindings[5], (ProgressBar) bindings[2], (RecyclerView) bindings[1], (FrameLayout) bindings[4]);
        this.dirtyFlags = -1L;
        this.statusRoot.setTag(null);
        this.statusText.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        boolean loading;
        boolean notLoading;
        boolean showList;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StatusViewModel statusViewModel = this.viewModel;
        // 15 covers bits 1, 2, 4 and 8, so an items change also rereads loading, because whether
        // the items are read at all depends on it.
        long loadingDirty = dirty & 15;
        List list = null;
        boolean showEmptyText = false;
        if (loadingDirty != 0) {
            MutableStateFlow loadingFlow = null;
            if (statusViewModel != null) {
                loadingFlow = statusViewModel.loading;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingFlow);
            loading = ViewDataBinding.safeUnbox(loadingFlow != null ? (Boolean) loadingFlow.getValue() : null);
            notLoading = !loading;
            if (loadingDirty != 0) {
                if (notLoading) {
                    // Bit 32 marks the not-loading branch, the only case in which the items flow
                    // is read and registered; bit 16 marks loading, in which the list is neither
                    // read nor treated as empty.
                    dirty |= 32;
                } else {
                    dirty |= 16;
                }
            }
            // 13 leaves out bit 2, so an items change alone computes no list visibility, and the
            // progress bar and list keep their state.
            showList = (dirty & 13) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading)) : false;
        } else {
            showList = false;
            loading = false;
            notLoading = false;
        }
        boolean listEmpty = true;
        // While loading, listEmpty is false and the items flow is not re-registered, so slot 1
        // keeps whatever flow it was last given.
        if ((dirty & 32) != 0) {
            StateFlow itemsFlow = null;
            if (statusViewModel != null) {
                itemsFlow = statusViewModel.measurementsFlow;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, itemsFlow);
            if (itemsFlow != null) {
                list = (List) itemsFlow.getValue();
            }
            // A null list counts as size 0, so it is handled like an empty one.
            if ((list != null ? list.size() : 0) != 0) {
                listEmpty = false;
            }
        } else {
            listEmpty = false;
        }
        long textDirty = dirty & 15;
        // The empty text only shows when loading is done and there are no items.
        if (textDirty != 0 && notLoading) {
            showEmptyText = listEmpty;
        }
        // Example: loading false with an empty list gives showEmptyText true; loading false with
        // three items gives false; loading true gives false, since listEmpty stays false.
        if (textDirty != 0) {
            BindingAdapters.setVisible(this.statusText, showEmptyText);
        }
        if ((dirty & 13) != 0) {
            // The progress bar and the list get opposite values from the same loading flag.
            BindingAdapters.setVisible(this.progressBar, loading);
            BindingAdapters.setVisible(this.recyclerView, showList);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks 15 and 13, so on its own it makes every view update and the
            // loading flow register.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            StateFlow itemsFlow = (StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        // Slot 0 is the loading flow and slot 1 the items flow, matching the registrations in
        // executeBindings; a change with fieldId 0 sets bit 1 or 2 and returns true, and anything
        // else returns false.
        MutableStateFlow loadingFlow = (MutableStateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is not checked; the value is cast to StatusViewModel, and bit 4 makes the
        // next pass reread loading and, when not loading, the items from it.
        this.viewModel = (StatusViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }
}
