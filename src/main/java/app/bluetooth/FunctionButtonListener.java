/*
 * Receives function button notifications for a BluetoothConnectionManager and writes the decoded
 * flags into that manager's buttonStatesMutable flow. A payload with no bytes falls back to the
 * manager's default button states, so the flow is replaced on every notification. The new list
 * never depends on the previous value.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.internal.Intrinsics;

import util.BytePacker;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the first byte of each function button notification into eight flags stored in
 * buttonStatesMutable.
 */
public final class FunctionButtonListener implements DataReceivedCallback {
    public final BluetoothConnectionManager manager;

    @Override

    public final void onDataReceived(BluetoothDevice bluetoothDevice, Data data) {
        BluetoothConnectionManager bluetoothConnectionManager = this.manager;
        Intrinsics.checkNotNullParameter(bluetoothConnectionManager, "this$0");
        Intrinsics.checkNotNullParameter(bluetoothDevice, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(data, "data");
        byte[] bytes = data.getValue();
        // Null when the payload is missing or empty, which later selects the default states.
        Byte firstByte = (bytes != null && bytes.length >= 1) ? Byte.valueOf(bytes[0]) : null;
        List booleanList = null;
        if (firstByte != null) {
            byte byteValue = firstByte.byteValue();
            // one flag per bit of the first byte, lowest bit first
            booleanList = new ArrayList();
            for (int bit = 0; bit < 8; bit++) {
                // Each mask is cast to byte, so bit 7 also works for negative bytes. For example,
                // 0x85 gives [true, false, true, false, false, false, false, true].
                booleanList.add(Boolean.valueOf(((byte) ((byte) (1 << bit) & byteValue)) != 0));
            }
        }
        BytePacker.log("FunctionButtonState: " + booleanList);
        MutableStateFlow stateFlow = bluetoothConnectionManager.buttonStatesMutable;
        // Retries compareAndSet until no other writer changed the value in between, then returns.
        while (true) {
            Object value = stateFlow.getValue();
            List list = booleanList == null ? BluetoothConnectionManager.ButtonStateDefaults.defaultButtonStates() : booleanList;
            if (stateFlow.compareAndSet(value, list)) {
                return;
            }
        }
    }

    public FunctionButtonListener(BluetoothConnectionManager bluetoothConnectionManager) {
        this.manager = bluetoothConnectionManager;
    }
}
