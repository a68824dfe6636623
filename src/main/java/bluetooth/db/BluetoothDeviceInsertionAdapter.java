package bluetooth.db;

import persistence.Database;
import persistence.EntityAdapter;
import sqlite.SqlStatement;

import app.model.BluetoothDeviceModel;

/**
 * Binds a BluetoothDeviceModel to a single-row insert that aborts on constraint conflicts.
 */
public final class BluetoothDeviceInsertionAdapter extends EntityAdapter {
    public BluetoothDeviceInsertionAdapter(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns uid 0 into NULL so SQLite assigns a new row id; any other uid is
        // stored as given.
        return "INSERT OR ABORT INTO `BluetoothDeviceModel` (`uid`,`device_address`,`device_image`,`device_name`,`button_layout`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    public final void bind(SqlStatement statement,
            Object item) {
        BluetoothDeviceModel entity = (BluetoothDeviceModel) item;
        // Index 1 is the uid; positions 2 to 5 follow the column order in the query.
        statement.bindLong(1, entity.uid);
        if (entity.deviceAddress == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(entity.deviceAddress, 2);
        }
        if (entity.image == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(entity.image, 3);
        }
        if (entity.name == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(entity.name, 4);
        }
        if (entity.buttonLayout == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(entity.buttonLayout, 5);
        }
    }
}
