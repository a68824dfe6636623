package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import b6.BytePacker;
import d6.DeviceInfoSink;
import e6.DeviceConfig;
import x4.i0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the first byte of each function button notification into eight flags stored in
 * featuresMutable.
 */
public final class FunctionButtonListener implements DeviceInfoSink {
    public final BluetoothConnectionManager manager;

    @Override

    public final void onNotification(BluetoothDevice bluetoothDevice, DeviceConfig data) {
        BluetoothConnectionManager bluetoothConnectionManager = this.manager;
        m4.i_2.f(bluetoothConnectionManager, "this$0");
        m4.i_2.f(bluetoothDevice, "<anonymous parameter 0>");
        m4.i_2.f(data, "data");
        byte[] bytes = data.value;
        Byte firstByte = (bytes != null && bytes.length >= 1) ? Byte.valueOf(bytes[0]) : null;
        List booleanList = null;
        if (firstByte != null) {
            byte byteValue = firstByte.byteValue();
            // one flag per bit of the first byte, lowest bit first
            booleanList = new ArrayList();
            for (int bit = 0; bit < 8; bit++) {
                // The byte casts keep bit 7 working: 1 << 7 becomes -128, which still masks the
                // sign bit. Example: 0x05 gives true, false, true, then five false.
                booleanList.add(Boolean.valueOf(((byte) ((byte) (1 << bit) & byteValue)) != 0));
            }
        }
        BytePacker.log("FunctionButtonState: " + booleanList);
        i0_2 stateFlow = bluetoothConnectionManager.featuresMutable;
        while (true) {
            Object value = stateFlow.getValue();
            // A null or empty value falls back to the manager's default button states.
            List list = booleanList == null ? BluetoothConnectionManager.FeatureDefaults.defaultButtonStates() : booleanList;
            if (stateFlow.g(value, list)) {
                return;
            }
        }
    }

    public FunctionButtonListener(BluetoothConnectionManager bluetoothConnectionManager) {
        this.manager = bluetoothConnectionManager;
    }
}
