package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import d6.BluetoothDeviceCallback;
import m4.p;

public final class DeviceSetter implements BluetoothDeviceCallback {
    public final p holder;

    public DeviceSetter(p ref) {
        this.holder = ref;
    }

    @Override
    public final void onDevice(BluetoothDevice bluetoothDevice) {
        m4.i_2.f(bluetoothDevice, "d");
        // Each call overwrites e, so the last device reported is the one kept.
        this.holder.e = bluetoothDevice;
    }
}
