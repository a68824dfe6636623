/*
 * Binds one device row. setVariable stores a DeviceItem and sets dirty bit 1, and invalidateAll()
 * sets bit 2. executeBindings() then turns the item into a title, a checked state and the action
 * button's visibility. Both bits fall in mask 3, so either one triggers the same full recompute.
 * The flags are read and reset under the lock, so a bit set during a pass is kept for the next
 * one.
 */
package app.databinding;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.regex.Pattern;

import app.model.BluetoothDeviceModel;

import devices.DeviceItem;

import nl.ralvalix.cargofloorapp.R;

import kotlin.jvm.internal.Intrinsics;

import adapters.BindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DeviceItemBinding extends CheckableItemBindingBase {
    /**
     * Starts with every bit set. The constructor's invalidateAll() at once replaces this with the
     * refresh bit.
     */
    public long mDirtyFlags = -1L;

    public DeviceItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 4 slots from tagged views: 0 is the root layout, 1 the title, 2 the
        // check box and 3 the action button. No id map is passed, so every view is found by its
        // tag.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private DeviceItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageButton) bindings[3], (AppCompatCheckBox) bindings[2], (TextView) bindings[1]);
        // Clears the tags that mapBindings used to find these views, then stores this binding on
        // the root view under R.id.dataBinding.
        this.actionButton.setTag(null);
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // variableId is not checked, so any id stores the object as the device, and an object that
        // is not a DeviceItem throws ClassCastException.
        this.device = (DeviceItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeviceItem deviceItemModel = this.device;
        boolean hasDeviceModel = false;
        boolean checked;
        String title;
        if ((dirtyFlags & 3) != 0) {
            if (deviceItemModel != null) {
                BluetoothDeviceModel bluetoothDeviceModel = deviceItemModel.deviceModel;
                String name;
                // The model's name comes first. If the model or its name is null, the platform
                // device name is used. If that is also null, a fixed unknown-device text is used.
                if (bluetoothDeviceModel == null || (name = bluetoothDeviceModel.name) == null) {
                    String deviceName = null;
                    BluetoothDevice bluetoothDevice = deviceItemModel.bluetoothDevice;
                    if (bluetoothDevice != null) {
                        deviceName = bluetoothDevice.getName();
                    }
                    if (deviceName == null) {
                        name = "Unknown Device.";
                    } else {
                        name = deviceName;
                    }
                }
                Pattern compile = Pattern.compile("cargofloor|Cargofloor");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
                // The pattern is case-sensitive and matches only the all-lowercase and the
                // capitalized spelling. Each match becomes the fixed display name, and any other
                // casing is left as it is.
                String replaceAll = compile.matcher(name).replaceAll("Acme Deck");
                Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                checked = deviceItemModel.isConnected;
                // the action button is only shown for devices with a known model
                hasDeviceModel = bluetoothDeviceModel != null;
                title = replaceAll;
            } else {
                title = null;
                checked = false;
            }
        } else {
            title = null;
            checked = false;
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setVisible(this.actionButton, hasDeviceModel);
            CompoundButton compoundButton = this.checkBox;
            // The check box is only touched when its state differs from the device's connection
            // flag.
            if (compoundButton.isChecked() != checked) {
                compoundButton.setChecked(checked);
            }
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
