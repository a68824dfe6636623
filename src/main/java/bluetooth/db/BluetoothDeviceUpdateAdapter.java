/*
 * Binds a device into a reusable UPDATE that rewrites every column of the row matched by uid. OR
 * ABORT makes a constraint conflict fail the statement.
 */
package bluetooth.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.BluetoothDeviceModel;

public final class BluetoothDeviceUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public BluetoothDeviceUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // uid is both set and matched, so this statement cannot change a row's key. For example,
        // an entity with uid 5 rewrites row 5 and that row keeps uid 5.
        return "UPDATE OR ABORT `BluetoothDeviceModel` SET `uid` = ?,`device_address` = ?,`device_image` = ?,`device_name` = ?,`button_layout` = ? WHERE `uid` = ?";
    }

    public final void bind(SupportSQLiteStatement statement, Object item) {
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
        // Parameter 6 is the uid in the WHERE clause, bound from the same field as parameter 1.
        statement.bindLong(6, entity.uid);
    }
}
