/*
 * Binds a toolbar's device button and connection indicator to three StateFlows. Each setter stores
 * its flow, sets that variable's bit and requests a rebind. executeBindings then takes and clears
 * the flags under the lock, re-registers each flow in its observer slot and pushes the current
 * value to the views. Later emissions return through onFieldChange, which sets only that flow's
 * bit, so only its section reruns.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import adapters.BindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import nl.ralvalix.cargofloorapp.R;

/**
 * Binding for part_toolbar; dirty bits 0x1..0x4 mark the observed flows (connected, connected
 * visible, Bluetooth icon), 0x8..0x20 the variables and 0x40 the full refresh.
 */
public final class PartToolbarBinding extends ToolbarBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set so nothing counts as clean. The constructor's invalidateAll then
     * replaces this with 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        // settings_button has no binding expression, so it is only mapped to slot 3. That is why
        // mapBindings is sized 4, for slots 0 to 3.
        viewIdMap.put(R.id.settings_button, 3);
    }

    public PartToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private PartToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (View) objects[2], (AppCompatImageView) objects[1], (AppCompatImageButton) objects[3]);
        this.connectionIndicator.setTag(null);
        this.deviceButton.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setConnected(StateFlow connected) {
        this.mConnected = connected;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setConnectedVisible(StateFlow connectedVisible) {
        this.mConnectedVisible = connectedVisible;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setBluetoothIcon(StateFlow bluetoothIcon) {
        this.mBluetoothIcon = bluetoothIcon;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Refuses every id, so values arrive through the three typed setters rather than by
        // variable id.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are the flows registered in executeBindings. Any other slot, or a nonzero
        // fieldId, reports no change.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // The slot number maps straight to a bit: slot 2, the Bluetooth icon, gives 1 << 2 =
            // 0x4.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StateFlow connected = this.mConnected;
        StateFlow connectedVisible = this.mConnectedVisible;
        StateFlow bluetoothIcon = this.mBluetoothIcon;
        // 0x49 is the refresh bit 0x40, the connected variable 0x8 and its flow bit 0x1. A null
        // flow or value unboxes to false, so the button is not selected.
        if ((dirtyFlags & 0x49L) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, connected);
            this.deviceButton.setSelected(safeUnbox(connected != null ? (Boolean) connected.getValue() : null));
        }
        // 0x52 is 0x40|0x10|0x2.
        if ((dirtyFlags & 0x52L) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, connectedVisible);
            BindingAdapters.setVisible(this.connectionIndicator, safeUnbox(connectedVisible != null ? (Boolean) connectedVisible.getValue() : null));
        }
        // 0x64 is 0x40|0x20|0x4. A null icon unboxes to 0 before it reaches setImageResource.
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, bluetoothIcon);
            BindingAdapters.setImageResource(this.deviceButton, safeUnbox(bluetoothIcon != null ? (Integer) bluetoothIcon.getValue() : null));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than adding to them. 0x40 alone still passes all
            // three masks.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
