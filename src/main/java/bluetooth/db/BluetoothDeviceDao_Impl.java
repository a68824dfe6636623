/*
 * Room-backed implementation of the device DAO. Each read builds a RoomSQLiteQuery, binds the
 * address and hands a Callable to CoroutinesRoom. createFlow re-runs that callable whenever the
 * bluetoothdevicemodel table is invalidated, while execute runs it once as a suspend call. Writes
 * go through three statement adapters that are created once per DAO and shared, and each write
 * runs inside a database transaction so that a failure rolls back.
 */
package bluetooth.db;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import app.model.BluetoothDeviceModel;
import androidx.room.CoroutinesRoom;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BluetoothDeviceDao_Impl implements BluetoothDeviceDao {
    /**
     * Shared with the callables, which read it through this field to run their queries.
     */
    public final RoomDatabase database;

    public final BluetoothDeviceInsertionAdapter insertionAdapter;

    public final BluetoothDeviceUpdateAdapter updateAdapter;

    public final BluetoothDeviceDeleteAdapter deleteAdapter;

    public BluetoothDeviceDao_Impl(RoomDatabase database) {
        this.database = database;
        // Each adapter hands out a reusable statement through acquire, and that statement must be
        // returned with release after use.
        this.insertionAdapter = new BluetoothDeviceInsertionAdapter(database);
        this.updateAdapter = new BluetoothDeviceUpdateAdapter(database);
        this.deleteAdapter = new BluetoothDeviceDeleteAdapter(database);
    }

    @Override
    public Flow observeAll() {
        final String _sql = "SELECT * FROM bluetoothdevicemodel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query is not released here. ObserveAllDevicesCallable keeps it for every re-run of
        // the flow and frees it in finalize.
        return CoroutinesRoom.createFlow(database, false, new String[]{"bluetoothdevicemodel"}, new ObserveAllDevicesCallable(this, _statement));
    }

    @Override
    public Flow observeByAddress(final String address) {
        final String _sql = "SELECT * FROM bluetoothdevicemodel WHERE device_address = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null address binds SQL NULL, and "device_address = NULL" matches no row, so the flow
        // emits null.
        if (address == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, address);
        }
        return CoroutinesRoom.createFlow(database, false, new String[]{"bluetoothdevicemodel"}, new ObserveDeviceCallable(this, _statement));
    }

    @Override
    public Object findByAddress(final String address, Continuation<? super BluetoothDeviceModel> onComplete) {
        final String _sql = "SELECT * FROM bluetoothdevicemodel WHERE device_address = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (address == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, address);
        }
        // FindDeviceCallable releases the bound query in its finally block, so this query object
        // serves one call only.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new FindDeviceCallable(this, _statement), onComplete);
    }

    @Override
    public Object insertDevice(final BluetoothDeviceModel device, Continuation<? super Long> onComplete) {
        // The true argument runs InsertDeviceCallable in a transaction context. The call completes
        // with the row id returned by executeInsert.
        return CoroutinesRoom.execute(database, true, new InsertDeviceCallable(this, device), onComplete);
    }

    @Override
    public Object updateDevice(final BluetoothDeviceModel device,
            Continuation<? super Unit> onComplete) {
        // The statement is released before the commit is flagged. If binding or execution throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the update back.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                final SupportSQLiteStatement _stmt = updateAdapter.acquire();
                try {
                    updateAdapter.bind(_stmt, device);
                    // Matches the row by uid. An entity whose uid is in no row changes nothing and
                    // raises no error.
                    _stmt.executeUpdateDelete();
                } finally {
                    updateAdapter.release(_stmt);
                }
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, onComplete);
    }

    @Override
    public Object deleteByAddress(final String address, Continuation<? super Unit> onComplete) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The address is bound before the transaction begins. endTransaction runs before
            // release, so the statement stays held until the transaction is closed, even on
            // failure.
            final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
            int _argIndex = 1;
            if (address == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, address);
            }
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                deleteAdapter.release(_stmt);
            }
        }, onComplete);
    }
    
}
