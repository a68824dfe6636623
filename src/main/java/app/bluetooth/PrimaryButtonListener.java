/*
 * Maps the first unsigned byte of a primary button notification onto the manager's mutableState.
 * The mapping is 0 to idle, 255 to initial, 1 to loading and 2 to unloading. The raw payload is
 * logged as hex before the state is set. Any other value, or an empty payload, leaves mutableState
 * unchanged.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.internal.Intrinsics;

import util.BytePacker;
import util.HexKt;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PrimaryButtonListener implements DataReceivedCallback {
    public final BluetoothConnectionManager manager;

    @Override
    public final void onDataReceived(BluetoothDevice bluetoothDevice, Data data) {
        BluetoothConnectionManager bluetoothConnectionManager = this.manager;
        Intrinsics.checkNotNullParameter(bluetoothConnectionManager, "this$0");
        Intrinsics.checkNotNullParameter(bluetoothDevice, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(data, "data");
        // Reads the byte unsigned, so 0xFF yields 255, not -1, and the 255 branch can match. A
        // null result means the payload has no byte at offset 0.
        Integer state = data.getIntValue(Data.FORMAT_UINT8, 0);
        byte[] bytes = data.getValue();
        BytePacker.log("PrimaryButtonState: " + (bytes != null ? HexKt.toHex(bytes) : null));
        // Each branch checks for null first, so a null state falls through all four branches.
        if (state != null && state.intValue() == 0) {
            MutableStateFlow stateFlow = bluetoothConnectionManager.mutableState;
            // Re-reads the value on each pass until compareAndSet accepts it; break and return end the same
            // way since nothing follows.
            while (true) {
                Object value = stateFlow.getValue();
                if (stateFlow.compareAndSet(value, PrimaryButtonState.STATE_IDLE)) {
                    break;
                }
            }
        } else if (state != null && state.intValue() == 255) {
            MutableStateFlow stateFlow2 = bluetoothConnectionManager.mutableState;
            while (true) {
                Object value2 = stateFlow2.getValue();
                if (stateFlow2.compareAndSet(value2, PrimaryButtonState.STATE_INITIAL)) {
                    break;
                }
            }
        } else if (state != null && state.intValue() == 1) {
            MutableStateFlow stateFlow3 = bluetoothConnectionManager.mutableState;
            while (true) {
                Object value3 = stateFlow3.getValue();
                if (stateFlow3.compareAndSet(value3, PrimaryButtonState.STATE_LOADING)) {
                    // return here ends the method exactly like break in the branches above, since
                    // no code follows the if chain.
                    return;
                }
            }
        } else if (state != null && state.intValue() == 2) {
            MutableStateFlow stateFlow4 = bluetoothConnectionManager.mutableState;
            while (true) {
                Object value4 = stateFlow4.getValue();
                if (stateFlow4.compareAndSet(value4, PrimaryButtonState.STATE_UNLOADING)) {
                    return;
                }
            }
        }
    }

    public PrimaryButtonListener(BluetoothConnectionManager bluetoothConnectionManager) {
        this.manager = bluetoothConnectionManager;
    }
}
