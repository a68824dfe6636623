package androidx.activity;

import android.bluetooth.BluetoothDevice;

import nl.ralvalix.cargofloorapp.R;

/**
 * The app's own helper class under the name its callers give it: the module instances that the
 * components hold (their provisions are built inline by the components), the bond check of a
 * Bluetooth device and the checkable views' styleable attributes.
 */
public final class l_2 {
    public static final int[] f = R.styleable.CheckableView;

    public static boolean k(BluetoothDevice device) {
        return device.getBondState() == BluetoothDevice.BOND_BONDED;
    }
}
