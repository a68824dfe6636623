package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import d6.DeviceInfoSink;
import e6.DeviceConfig;
import x4.i0_2;

import java.util.List;

/**
 * Replaces measurementsMutable with whatever parseMeasurements returns for each notification.
 */
public final class MeasuredStatusListener implements DeviceInfoSink {
    public final BluetoothConnectionManager manager;

    public MeasuredStatusListener(BluetoothConnectionManager bluetoothConnectionManager) {
        this.manager = bluetoothConnectionManager;
    }

    @Override

    public final void onNotification(BluetoothDevice bluetoothDevice, DeviceConfig data) {
        BluetoothConnectionManager bluetoothConnectionManager = this.manager;
        m4.i_2.f(bluetoothConnectionManager, "this$0");
        m4.i_2.f(bluetoothDevice, "<anonymous parameter 0>");
        m4.i_2.f(data, "data");
        i0_2 stateFlow = bluetoothConnectionManager.measurementsMutable;
        while (true) {
            Object value = stateFlow.getValue();
            // Parsing runs again on every pass of the loop, so it must not have effects that add
            // up across passes.
            List parseMeasurements = BluetoothConnectionManager.parseMeasurements(data);
            if (stateFlow.g(value, parseMeasurements)) {
                return;
            }
        }
    }
}
