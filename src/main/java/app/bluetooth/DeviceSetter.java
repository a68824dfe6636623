package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import no.nordicsemi.android.ble.callback.BeforeCallback;

public final class DeviceSetter implements BeforeCallback {
    public final Ref.ObjectRef holder;

    public DeviceSetter(Ref.ObjectRef ref) {
        this.holder = ref;
    }

    @Override
    public final void onRequestStarted(BluetoothDevice bluetoothDevice) {
        Intrinsics.checkNotNullParameter(bluetoothDevice, "d");
        // Each call overwrites element, so the last device reported is the one kept.
        this.holder.element = bluetoothDevice;
    }
}
