package app.databinding;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.regex.Pattern;

import app.model.BluetoothDeviceModel;

import deviceitems.DeviceItemModel;

import nl.ralvalix.cargofloorapp.R;

import nullchecks.NullChecks;

import adapters.BindingAdapters;

import textadapters.TextAdapters;

/**
 * Bit 0x1 marks a new device, bit 0x2 a full refresh; both trigger the same recomputation.
 */
public final class DeviceItemBinding extends CheckableItemBindingBase {
    public long mDirtyFlags = -1L;

    public DeviceItemBinding(androidx.databinding.f_2 bindingComponent, View view) {
        // Four slots: the root and the three child views.
        this(bindingComponent, view, ViewDataBinding.v(bindingComponent, view, 4, null, null));
    }

    private DeviceItemBinding(androidx.databinding.f_2 bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (AppCompatImageButton) objArr[3], (AppCompatCheckBox) objArr[2], (TextView) objArr[1]);
        this.actionButton.setTag(null);
        this.checkBox.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        t();
    }

    @Override
    public final boolean w(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean C(Object obj) {
        this.device = (DeviceItemModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        n(5);
        y();
        return true;
    }

    @Override
    public final void o() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeviceItemModel deviceItemModel = this.device;
        boolean hasDeviceModel = false;
        boolean checked;
        String title;
        // Name fallback: model name, then Bluetooth device name, then a fixed placeholder.
        if ((dirtyFlags & 3) != 0) {
            if (deviceItemModel != null) {
                BluetoothDeviceModel bluetoothDeviceModel = deviceItemModel.deviceModel;
                String name;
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
                // Both capitalisations of the word are replaced with the fixed label before
                // display, for example "cargofloor 12" becomes "Acme Deck 12".
                Pattern compile = Pattern.compile("cargofloor|Cargofloor");
                NullChecks.checkExpressionNotNull(compile, "compile(pattern)");
                String replaceAll = compile.matcher(name).replaceAll("Acme Deck");
                NullChecks.checkExpressionNotNull(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                checked = deviceItemModel.checked;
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
            BindingAdapters.setViewVisible(this.actionButton, hasDeviceModel);
            CompoundButton compoundButton = this.checkBox;
            // Only calls setChecked on a real change, so checked-change listeners do not fire on
            // every rebind.
            if (compoundButton.isChecked() != checked) {
                compoundButton.setChecked(checked);
            }
            TextAdapters.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean s() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        y();
    }
}
