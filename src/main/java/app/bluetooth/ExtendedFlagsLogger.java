package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import b6.BytePacker;
import d6.DeviceInfoSink;
import e6.DeviceConfig;

/**
 * Only logs the flags; no state is changed.
 */
public final class ExtendedFlagsLogger implements DeviceInfoSink {
    @Override
    public final void onNotification(BluetoothDevice bluetoothDevice, DeviceConfig data) {
        m4.i_2.f(bluetoothDevice, "<anonymous parameter 0>");
        m4.i_2.f(data, "data");
        Number number = data.intValue();
        // A missing value counts as 0, so both flags log false.
        if (number == null) {
            number = (byte) 0;
        }
        int intValue = number.intValue();
        // Bit 2 is the app flag and bit 0 the extended flag, as in ConnectionFlag; 5 sets both.
        boolean appConnected = (intValue & 4) == 4;
        BytePacker.log("hasExtendedBase: " + ((intValue & 1) == 1) + ", " + intValue);
        StringBuilder sb = new StringBuilder("hasAppConnected: ");
        sb.append(appConnected);
        sb.append(", ");
        BytePacker.log(sb.toString() + intValue);
    }
}
