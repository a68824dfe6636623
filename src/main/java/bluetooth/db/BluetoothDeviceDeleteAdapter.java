/*
 * Shared DELETE statement whose single parameter is the device address. deleteByAddress binds it
 * before each run and releases it afterwards.
 */
package bluetooth.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BluetoothDeviceDeleteAdapter extends SharedSQLiteStatement {
    public BluetoothDeviceDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM bluetoothdevicemodel WHERE device_address = ?";
    }
}
