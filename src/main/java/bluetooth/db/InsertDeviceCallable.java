/*
 * Inserts one device inside a transaction and returns the row id from executeInsert. The statement
 * is released before the commit is flagged. If binding or insertion throws,
 * setTransactionSuccessful is skipped, endTransaction rolls the insert back, and the exception
 * passes to the caller.
 */
package bluetooth.db;

import app.model.BluetoothDeviceModel;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertDeviceCallable implements Callable<Long> {
    public final BluetoothDeviceModel device;
    public final BluetoothDeviceDao_Impl dao;

    public InsertDeviceCallable(BluetoothDeviceDao_Impl dao, BluetoothDeviceModel device) {
        this.dao = dao;
        this.device = device;
    }

    @Override
    public final Long call() {
        dao.database.beginTransaction();
        try {
            BluetoothDeviceInsertionAdapter adapter = dao.insertionAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            long insertedId;
            try {
                adapter.bind(statement, device);
                insertedId = statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            dao.database.setTransactionSuccessful();
            return insertedId;
        } finally {
            dao.database.endTransaction();
        }
    }
}
