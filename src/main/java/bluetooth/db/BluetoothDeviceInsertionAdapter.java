/*
 * Binds a device's fields into a reusable INSERT statement for the device table. INSERT OR ABORT
 * makes a constraint conflict fail the statement.
 */
package bluetooth.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.BluetoothDeviceModel;

public final class BluetoothDeviceInsertionAdapter extends EntityInsertionAdapter {
    public BluetoothDeviceInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) sends a uid of 0 as NULL instead of 0. Any other uid, say 7, is inserted as
        // given.
        return "INSERT OR ABORT INTO `BluetoothDeviceModel` (`uid`,`device_address`,`device_image`,`device_name`,`button_layout`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    /**
     * Parameters 1 to 5 follow the order of the column list. The item must be a
     * BluetoothDeviceModel or the cast throws, and each null string binds SQL NULL.
     */
    public final void bind(SupportSQLiteStatement statement,
            Object item) {
        BluetoothDeviceModel entity = (BluetoothDeviceModel) item;
        statement.bindLong(1, entity.uid);
        if (entity.deviceAddress == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.deviceAddress);
        }
        if (entity.image == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.image);
        }
        if (entity.name == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.name);
        }
        if (entity.buttonLayout == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.buttonLayout);
        }
    }
}
