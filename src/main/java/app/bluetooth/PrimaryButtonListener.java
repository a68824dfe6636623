package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import b6.BytePacker;
import d6.DeviceInfoSink;
import e6.DeviceConfig;
import x4.i0_2;

/**
 * Maps the device's primary button code to a PrimaryButtonState in the manager's mutableState.
 */
public final class PrimaryButtonListener implements DeviceInfoSink {
    public final BluetoothConnectionManager manager;

    @Override
    public final void onNotification(BluetoothDevice bluetoothDevice, DeviceConfig data) {
        BluetoothConnectionManager bluetoothConnectionManager = this.manager;
        m4.i_2.f(bluetoothConnectionManager, "this$0");
        m4.i_2.f(bluetoothDevice, "<anonymous parameter 0>");
        m4.i_2.f(data, "data");
        Integer state = data.intValue();
        byte[] bytes = data.value;
        // Logging accepts a null value and prints "null" for it.
        BytePacker.log("PrimaryButtonState: " + (bytes != null ? a1.a_2.e(bytes) : null));
        // Codes 0, 255, 1 and 2 select IDLE, INITIAL, LOADING and UNLOADING; a null or any other
        // code leaves the state as it was.
        if (state != null && state.intValue() == 0) {
            i0_2 stateFlow = bluetoothConnectionManager.mutableState;
            // Re-reads the value on each pass until g accepts it; break and return end the same
            // way since nothing follows.
            while (true) {
                Object value = stateFlow.getValue();
                if (stateFlow.g(value, PrimaryButtonState.STATE_IDLE)) {
                    break;
                }
            }
        } else if (state != null && state.intValue() == 255) {
            i0_2 stateFlow2 = bluetoothConnectionManager.mutableState;
            while (true) {
                Object value2 = stateFlow2.getValue();
                if (stateFlow2.g(value2, PrimaryButtonState.STATE_INITIAL)) {
                    break;
                }
            }
        } else if (state != null && state.intValue() == 1) {
            i0_2 stateFlow3 = bluetoothConnectionManager.mutableState;
            while (true) {
                Object value3 = stateFlow3.getValue();
                if (stateFlow3.g(value3, PrimaryButtonState.STATE_LOADING)) {
                    return;
                }
            }
        } else if (state != null && state.intValue() == 2) {
            i0_2 stateFlow4 = bluetoothConnectionManager.mutableState;
            while (true) {
                Object value4 = stateFlow4.getValue();
                if (stateFlow4.g(value4, PrimaryButtonState.STATE_UNLOADING)) {
                    return;
                }
            }
        }
    }

    public PrimaryButtonListener(BluetoothConnectionManager bluetoothConnectionManager) {
        this.manager = bluetoothConnectionManager;
    }
}
