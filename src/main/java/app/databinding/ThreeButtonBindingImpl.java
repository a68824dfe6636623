/*
 * Binds a ThreeButtonViewModel to the three-button screen and drives three included layouts: the
 * extended buttons, the toolbar and the no-connection panel. setVariable and the StateFlow
 * handlers only set bits in mDirtyFlags. executeBindings() takes a snapshot of those bits and
 * clears them, rereads only the flows the bits call for, and re-registers those flows so later
 * emissions reach onFieldChange again. It then writes visibility, checked state, image and toolbar
 * inputs. isReady gates the rest: showExtendedButtons is read only when ready, and
 * showNoConnection only when not ready.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel;
import nl.ralvalix.cargofloorapp.view.checkableviews.CheckableConstraintLayout;

import ui.extended.ExtendedButtonSubViewModel;

import kotlinx.coroutines.flow.StateFlow;

import adapters.BindingAdapters;

import app.model.BluetoothDeviceModel;
import nl.ralvalix.cargofloorapp.BR;

/**
 * Binding for the three-button screen; dirty bits 0x1..0x80 mark observed sources, 0x100 the view
 * model, 0x200 the full refresh set by invalidateAll(), and 0x400..0x2000 which branch of connected was taken.
 */
public final class ThreeButtonBindingImpl extends ThreeButtonBinding {
    /**
     * Declares 26 binding slots. The static block places the included layouts in slots 11, 12 and
     * 13, inside parent slots 1, 9 and 0.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
    /**
     * Holds slots 14 to 25 for views located by id. These views get no setTag(null) in the
     * constructor and no updates in executeBindings().
     */
    public static final SparseIntArray viewIdMap;
    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 0x200.
     */
    public long mDirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[]{"part_no_connection"}, new int[]{13}, new int[]{nl.ralvalix.cargofloorapp.R.layout.part_no_connection});
        includedLayouts.setIncludes(1, new String[]{"extended_buttons"}, new int[]{11}, new int[]{nl.ralvalix.cargofloorapp.R.layout.extended_buttons});
        includedLayouts.setIncludes(9, new String[]{"part_toolbar"}, new int[]{12}, new int[]{nl.ralvalix.cargofloorapp.R.layout.part_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.toolbar_spacer, 14);
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.button_load_gradient, 15);
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.button_load, 16);
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.image_loading, 17);
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.image_loading_idle, 18);
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.divider_buttons, 19);
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.button_unload_gradient, 20);
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.button_unload, 21);
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.image_unloading, 22);
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.image_unloading_idle, 23);
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.image_stop_button_icon, 24);
        viewIdMap.put(nl.ralvalix.cargofloorapp.R.id.text_stop_button, 25);
    }

    public ThreeButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }

    private ThreeButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each cast pairs a slot with a base-class field in the base constructor's parameter
        // order. If a layout change moves a view to another slot, the index here must follow, or
        // the cast throws.
        super(bindingComponent, root, (LinearLayoutCompat) objects[16], (View) objects[15], (CheckableConstraintLayout) objects[8], (LinearLayoutCompat) objects[21], (View) objects[20], (ConstraintLayout) objects[1], (View) objects[6], (FrameLayout) objects[5], (AppCompatImageView) objects[17], (AppCompatImageView) objects[18], (AppCompatImageView) objects[22], (AppCompatImageView) objects[23], (AppCompatImageView) objects[3], (FloorGridBindingBase) objects[11], (ConstraintLayout) objects[7], (ButtonTextBindingBase) objects[13], (AppCompatImageView) objects[10], (ToolbarBinding) objects[12], (View) objects[14], (FrameLayout) objects[9], (View) objects[2], (View) objects[4]);
        // Drops the tags that mapBindings used to locate each view that has expressions.
        this.buttonStop.setTag(null);
        this.extendedButtonsContainer.setTag(null);
        this.dividerBottom.setTag(null);
        this.buttonContainer.setTag(null);
        this.imageDevice.setTag(null);
        // register this binding as the container of the included layouts
        ViewDataBinding binding = this.extendedButtons;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.logoFrame.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        ViewDataBinding binding1 = this.noConnection;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        this.selectorConnection.setTag(null);
        ViewDataBinding binding2 = this.toolbar;
        if (binding2 != null) {
            setContainedBinding(binding2);
        }
        this.toolbarFrame.setTag(null);
        this.dividerLogo.setTag(null);
        this.backgroundBottom.setTag(null);
        // Stores this binding on the root view, then queues the first full bind.
        root.setTag(nl.ralvalix.cargofloorapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateStateFlowRegistration in executeBindings(): 1 is
        // showNoConnection, 2 connectedDeviceModel, 4 bluetoothIcon, 5 showExtendedButtons and 7
        // isReady. Ids 0, 3 and 6 route the toolbar, extended-buttons and no-connection bindings.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1:
                return onChangeViewModelShowNoConnection((StateFlow) object, fieldId);
            case 2:
                return onChangeViewModelConnectedDeviceModel((StateFlow) object, fieldId);
            case 3:
                return onChangeExtendedButtons((FloorGridBindingBase) object, fieldId);
            case 4:
                return onChangeViewModelBluetoothIcon((StateFlow) object, fieldId);
            case 5:
                return onChangeViewModelShowExtendedButtons((StateFlow) object, fieldId);
            case 6:
                return onChangeNoConnection((ButtonTextBindingBase) object, fieldId);
            case 7:
                return onChangeViewModelIsReady((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all three included bindings, so they observe within the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.extendedButtons.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.noConnection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is not checked, so every call replaces the view model, and an object of
        // another type throws ClassCastException. Bit 0x100 then makes the next pass reread the
        // view model's flows.
        this.viewModel = (ThreeButtonViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are taken and reset under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThreeButtonViewModel threeButtonViewModel = this.viewModel;
        ExtendedButtonSubViewModel extendedButtonSubViewModel;
        String imageUrl;
        StateFlow bluetoothIconState;
        StateFlow connectedState;
        boolean connected;
        boolean notConnected;
        // 0x3b6 is the union of the view-model bit, the refresh bit and every StateFlow bit, but
        // not 0x1, 0x8 or 0x40. When none of these is set, every derived value keeps its default.
        if ((dirtyFlags & 0x3b6L) != 0L) {
            // The sub view model is only reread when the view model itself changed or on a full
            // refresh (0x300).
            extendedButtonSubViewModel = (dirtyFlags & 0x300L) != 0L && threeButtonViewModel != null ? threeButtonViewModel.extendedButtonSubViewModel : null;
            if ((dirtyFlags & 0x304L) != 0L) {
                // Re-registering slot 2 with the current view model's flow keeps later
                // device-model emissions arriving as bit 0x4.
                StateFlow deviceState = threeButtonViewModel != null ? threeButtonViewModel.connectedDeviceModel : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, deviceState);
                BluetoothDeviceModel bluetoothDeviceModel = deviceState != null ? (BluetoothDeviceModel) deviceState.getValue() : null;
                if (bluetoothDeviceModel != null) {
                    // A missing view model or device model leaves imageUrl null, and that null
                    // still goes to setImage when 0x304 is set.
                    imageUrl = bluetoothDeviceModel.image;
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                bluetoothIconState = threeButtonViewModel != null ? threeButtonViewModel.bluetoothIcon : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, bluetoothIconState);
                if (bluetoothIconState != null) {
                    // The value is read but only the observed state object itself is handed to the
                    // toolbar.
                    Integer bluetoothIcon = (Integer) bluetoothIconState.getValue();
                }
            } else {
                bluetoothIconState = null;
            }
            if ((dirtyFlags & 0x3a2L) != 0L) {
                // The isReady flow is held in connectedState, and its value drives every view that
                // depends on being connected.
                connectedState = threeButtonViewModel != null ? threeButtonViewModel.isReady : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, connectedState);
                // safeUnbox counts a null or missing Boolean as false.
                connected = ViewDataBinding.safeUnbox(connectedState != null ? (Boolean) connectedState.getValue() : null);
                // extra bits decide whether the dependent observed data below is read
                if ((dirtyFlags & 0x3a0L) != 0L) {
                    if (connected) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // 0x382 covers view model, refresh, showNoConnection handler and isReady handler; when any is
                // set the no-connection branch is chosen below.
                long toggleFlags = dirtyFlags & 0x382L;
                // Example: isReady becomes true, so only 0x80 is set. The 0x3a0 test adds 0x2000
                // and this test adds 0x400, so showExtendedButtons is read below while
                // showNoConnection is skipped and stays false.
                if (toggleFlags != 0L) {
                    notConnected = !connected;
                    if (toggleFlags != 0L) {
                        if (notConnected) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                } else {
                    notConnected = false;
                }
            } else {
                connectedState = null;
                connected = false;
                notConnected = false;
            }
        } else {
            extendedButtonSubViewModel = null;
            imageUrl = null;
            bluetoothIconState = null;
            connectedState = null;
            connected = false;
            notConnected = false;
        }
        boolean showNoConnection;
        // Bit 0x800 is only set when not ready, so the showNoConnection flow is registered and
        // read only then. Example: only showNoConnection emits (0x2) while isReady is false. The
        // 0x382 test sets 0x800, this block reads true, and both the panel and selectorConnection
        // become visible. The extended buttons are left alone because 0x3a0 is not set.
        if ((dirtyFlags & 0x800L) != 0L) {
            StateFlow noConnectionState = threeButtonViewModel != null ? threeButtonViewModel.showNoConnection : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, noConnectionState);
            showNoConnection = ViewDataBinding.safeUnbox(noConnectionState != null ? (Boolean) noConnectionState.getValue() : null);
        } else {
            showNoConnection = false;
        }
        boolean showExtendedButtons;
        // Bit 0x2000 is only set when ready, so the showExtendedButtons flow is registered and
        // read only then.
        if ((dirtyFlags & 0x2000L) != 0L) {
            StateFlow extendedButtonsState = threeButtonViewModel != null ? threeButtonViewModel.showExtendedButtons : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, extendedButtonsState);
            showExtendedButtons = ViewDataBinding.safeUnbox(extendedButtonsState != null ? (Boolean) extendedButtonsState.getValue() : null);
        } else {
            showExtendedButtons = false;
        }
        long noConnectionFlags = dirtyFlags & 0x382L;
        // Forces the panel hidden while isReady is true, whatever showNoConnection holds.
        if (noConnectionFlags == 0L || !notConnected) {
            showNoConnection = false;
        }
        long extendedButtonsFlags = dirtyFlags & 0x3a0L;
        // The extended buttons likewise stay hidden while not ready.
        if (extendedButtonsFlags == 0L || !connected) {
            showExtendedButtons = false;
        }
        // 0x380 (isReady, view model or refresh) is enough here, since these views depend only on
        // the ready value.
        if ((dirtyFlags & 0x380L) != 0L) {
            this.buttonStop.setChecked(connected);
            BindingAdapters.setVisible(this.dividerBottom, connected);
            BindingAdapters.setVisible(this.buttonContainer, connected);
            BindingAdapters.setVisible(this.imageDevice, connected);
            BindingAdapters.setVisible(this.logoFrame, connected);
            // The toolbar gets the StateFlow object itself, not its unboxed value, for both its
            // connected and connected-visible inputs.
            this.toolbar.setConnected(connectedState);
            this.toolbar.setConnectedVisible(connectedState);
            BindingAdapters.setVisible(this.dividerLogo, connected);
            BindingAdapters.setVisible(this.backgroundBottom, connected);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // Also runs on a device-model change (0x4), so the image follows the connected device.
            BindingAdapters.setImage(this.imageDevice, imageUrl);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            // Only on a full refresh: the loading flag of the included layout is set once, not on every
            // change.
            this.extendedButtons.setLoading(Boolean.FALSE);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            this.extendedButtons.setFloor(extendedButtonSubViewModel);
        }
        // Visibility is only written when a bit that could change it was set; otherwise each view
        // keeps its previous state.
        if (extendedButtonsFlags != 0L) {
            BindingAdapters.setVisible(this.extendedButtons.getRoot(), showExtendedButtons);
        }
        if (noConnectionFlags != 0L) {
            BindingAdapters.setVisible(this.noConnection.getRoot(), showNoConnection);
            BindingAdapters.setVisible(this.selectorConnection, showNoConnection);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            this.toolbar.setBluetoothIcon(bluetoothIconState);
        }
        // The included layouts are flushed after their inputs were set above, so they bind those
        // values in the same pass.
        executeBindingsOn(this.extendedButtons);
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.noConnection);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.extendedButtons.hasPendingBindings()) {
            return true;
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.noConnection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 alone passes every fixed mask in executeBindings(), so a full refresh
            // recomputes everything. The included layouts are invalidated as well.
            this.mDirtyFlags = 512L;
        }
        this.extendedButtons.invalidateAll();
        this.toolbar.invalidateAll();
        this.noConnection.invalidateAll();
        requestRebind();
    }

    /**
     * Each handler below only sets its own bit; executeBindings() decides what to recompute from it.
     */
    private boolean onChangeToolbar(ToolbarBinding binding, int fieldId) {
        // Only fieldId 0 sets the bit; any other field id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelShowNoConnection(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelConnectedDeviceModel(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeExtendedButtons(FloorGridBindingBase binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelBluetoothIcon(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelShowExtendedButtons(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeNoConnection(ButtonTextBindingBase binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 0x80 falls in masks 0x3b6, 0x3a2, 0x3a0, 0x382 and 0x380, so a single isReady emission
     * recomputes every view that depends on being ready.
     */
    private boolean onChangeViewModelIsReady(StateFlow flow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }
}
