/*
 * Reads the first byte of a notification as an unsigned value and logs whether the EXTENDED and
 * APP flag bits are set, together with the raw value. A missing byte counts as 0, so both flags
 * then log false.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.internal.Intrinsics;

import util.BytePacker;
import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;

public final class ExtendedFlagsLogger implements DataReceivedCallback {
    @Override
    public final void onDataReceived(BluetoothDevice bluetoothDevice, Data data) {
        Intrinsics.checkNotNullParameter(bluetoothDevice, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(data, "data");
        Number number = data.getIntValue(Data.FORMAT_UINT8, 0);
        if (number == null) {
            number = 0;
        }
        int intValue = number.intValue();
        // For example, 5 (binary 101) logs both flags as true, 4 logs only APP as true, and 1 logs
        // only EXTENDED as true.
        boolean appConnected = (intValue & ConnectionFlag.APP.mask) == ConnectionFlag.APP.mask;
        BytePacker.log("hasExtendedBase: " + ((intValue & ConnectionFlag.EXTENDED.mask) == ConnectionFlag.EXTENDED.mask) + ", " + intValue);
        StringBuilder sb = new StringBuilder("hasAppConnected: ");
        sb.append(appConnected);
        sb.append(", ");
        BytePacker.log(sb.toString() + intValue);
    }
}
