/*
 * Runs each measured-status notification through BluetoothConnectionManager.parseMeasurements and
 * stores the resulting list in the manager's measurementsMutable flow. The previous value is only
 * read to satisfy compareAndSet and does not affect the new list.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.internal.Intrinsics;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

public final class MeasuredStatusListener implements DataReceivedCallback {
    public final BluetoothConnectionManager manager;

    public MeasuredStatusListener(BluetoothConnectionManager bluetoothConnectionManager) {
        this.manager = bluetoothConnectionManager;
    }

    @Override

    public final void onDataReceived(BluetoothDevice bluetoothDevice, Data data) {
        BluetoothConnectionManager bluetoothConnectionManager = this.manager;
        Intrinsics.checkNotNullParameter(bluetoothConnectionManager, "this$0");
        Intrinsics.checkNotNullParameter(bluetoothDevice, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(data, "data");
        MutableStateFlow stateFlow = bluetoothConnectionManager.measurementsMutable;
        // Parsing is repeated on each retry, so a lost compareAndSet race costs another parse of
        // the same data.
        while (true) {
            Object value = stateFlow.getValue();
            List parseMeasurements = BluetoothConnectionManager.parseMeasurements(data);
            if (stateFlow.compareAndSet(value, parseMeasurements)) {
                return;
            }
        }
    }
}
