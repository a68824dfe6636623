/*
 * Data binding for the status dialog. It keeps a PIN EditText in two-way sync with the view
 * model's statusPin and shows detailText in a TextView. setVariable and onFieldChange set bits in
 * dirtyFlags and request a rebind. executeBindings then reads only the fields whose bits are set,
 * re-registers them and pushes their text into the views, while edits to the PIN flow back through
 * pinInputAttrChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.ralvalix.cargofloorapp.BR;
import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.ui.status.StatusDialogViewModel;

/**
 * Status dialog binding: the PIN field is bound both ways to statusPin, the detail text shows
 * detailText.
 */
public final class FragmentDialogStatusBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds;
    // Bits: 1 = statusPin, 2 = detailText, 4 = view model, 8 = initial bind.
    public long dirtyFlags;
    public final Button buttonSend;
    public final TextView detailText;
    public final EditText pinInput;
    public final LinearLayout dialogRoot;
    public StatusDialogViewModel viewModel;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The send button gets slot 3 of the four-slot bindings array.
        sparseIntArray.put(R.id.button_send, 3);
    }

    /**
     * Runs on each PIN text change and copies the text into statusPin; if there is no view model
     * or field, the edit is dropped.
     */
    public final InverseBindingListener pinInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = pinInput.getText().toString();
            StatusDialogViewModel statusDialogViewModel = viewModel;
            if (statusDialogViewModel != null) {
                ObservableField<String> statusPin = statusDialogViewModel.statusPin;
                if (statusPin != null) {
                    statusPin.set(text);
                }
            }
        }
    };

    public FragmentDialogStatusBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewsWithIds));
    }

    private FragmentDialogStatusBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 2);
        // All bits are set only briefly; invalidateAll below replaces this with 8.
        this.dirtyFlags = -1L;
        this.dialogRoot = (LinearLayout) bindings[0];
        this.pinInput = (EditText) bindings[1];
        this.detailText = (TextView) bindings[2];
        this.buttonSend = (Button) bindings[3];
        this.dialogRoot.setTag(null);
        this.pinInput.setTag(null);
        this.detailText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StatusDialogViewModel statusDialogViewModel = this.viewModel;
        String pin = null;
        String detail = null;
        // 15 covers bits 1, 2, 4 and 8, so the fields are read only when something relevant
        // changed.
        if ((dirty & 15) != 0) {
            // 13 is bits 1, 4 and 8, so a detailText change alone (bit 2) leaves the PIN
            // untouched.
            if ((dirty & 13) != 0) {
                ObservableField<String> statusPin = statusDialogViewModel != null ? statusDialogViewModel.statusPin : null;
                // Registering slot 0 makes a statusPin change call onFieldChange with localFieldId
                // 0.
                updateRegistration(0, statusPin);
                if (statusPin != null) {
                    pin = statusPin.get();
                }
            }
            // 14 is bits 2, 4 and 8, so a PIN change alone skips the detail text.
            if ((dirty & 14) != 0) {
                ObservableField<String> detailField = statusDialogViewModel != null ? statusDialogViewModel.detailText : null;
                updateRegistration(1, detailField);
                if (detailField != null) {
                    detail = detailField.get();
                }
            }
        }
        if ((dirty & 13) != 0) {
            TextViewBindingAdapter.setText(this.pinInput, pin);
        }
        if ((dirty & 8) != 0) {
            // The watcher is attached only on the initial bind (bit 8), so later rebinds do not
            // add it again.
            TextViewBindingAdapter.setTextWatcher(this.pinInput, null, null, null, this.pinInputAttrChanged);
        }
        if ((dirty & 14) != 0) {
            TextViewBindingAdapter.setText(this.detailText, detail);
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
            // Assigns rather than ORs. Only bit 8 is set, yet both fields are still read, because
            // 13 and 14 both include bit 8.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-field changes (fieldId 0) mark the binding dirty; property-specific ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 maps to bit 1, and any other slot maps to bit 2.
            this.dirtyFlags |= localFieldId == 0 ? 1 : 2;
        }
        return localFieldId == 0 || localFieldId == 1;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and the object is cast to StatusDialogViewModel. Bit 4 then
        // forces both fields to be read again.
        this.viewModel = (StatusDialogViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }
}
