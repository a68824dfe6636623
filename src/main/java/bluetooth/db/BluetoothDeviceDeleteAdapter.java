package bluetooth.db;

import persistence.Database;
import persistence.SharedStatement;

/**
 * Shared delete statement whose single placeholder is bound by the caller.
 */
public final class BluetoothDeviceDeleteAdapter extends SharedStatement {
    public BluetoothDeviceDeleteAdapter(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Removes every row with this address, not just one.
        return "DELETE FROM bluetoothdevicemodel WHERE device_address = ?";
    }
}
