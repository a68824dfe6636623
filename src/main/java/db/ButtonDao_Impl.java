/*
 * Room data access for button rows. Each suspending method runs its SQL through
 * CoroutinesRoom.execute, and each observe method returns a Flow from CoroutinesRoom.createFlow
 * that re-queries whenever the ButtonModel table changes. Writes go through two insertion adapters
 * and two shared statements built once in the constructor; both adapters bind a ButtonModel with
 * bindButton in the same seven-column order. Single-row reads share readFirstButton, and list
 * reads hand their query to ButtonListCallable. Queries that filter on a device address bind NULL
 * for a null address, and since = NULL matches nothing in SQL, such a call finds or changes no
 * rows.
 */
package db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import app.model.ButtonModel;
import bluetooth.db.ButtonDao;
import bluetooth.db.ButtonListCallable;
import bluetooth.db.FirstIntegerCallable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ButtonDao_Impl implements ButtonDao {
    public final RoomDatabase database;

    /**
     * Used by insertButton. OR ABORT makes an insert that conflicts on a unique key fail with an
     * exception instead of replacing the row.
     */
    public final EntityInsertionAdapter<ButtonModel> insertionAdapter;

    /**
     * Used by updateButton. OR REPLACE deletes any row that conflicts on a unique key before
     * inserting, so the call acts as an insert-or-overwrite.
     */
    public final EntityInsertionAdapter<ButtonModel> replaceAdapter;

    /**
     * Compiled once and reused: acquire and release around each call lend out the same statement.
     */
    public final SharedSQLiteStatement deleteForDevice;

    public final SharedSQLiteStatement clearFunction;

    /**
     * All adapters and shared statements are created once here and reused for every call on this
     * DAO.
     */
    public ButtonDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ButtonModel>(database) {
            @Override
            public String createQuery() {
                // nullif turns a uid of 0 into NULL, so uid 0 is written as NULL rather than 0,
                // while uid 7 is written as 7.
                return "INSERT OR ABORT INTO `ButtonModel` (`uid`,`button_name`,`icon_resource`,`function_number`,`position`,`bluetooth_device_uuid`,`is_active`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ButtonModel entity) {
                bindButton(statement, entity);
            }
        };
        this.replaceAdapter = new EntityInsertionAdapter<ButtonModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ButtonModel` (`uid`,`button_name`,`icon_resource`,`function_number`,`position`,`bluetooth_device_uuid`,`is_active`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ButtonModel entity) {
                bindButton(statement, entity);
            }
        };
        this.deleteForDevice = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ButtonModel WHERE bluetooth_device_uuid = ?";
            }
        };
        this.clearFunction = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE ButtonModel SET function_number = 0 WHERE bluetooth_device_uuid = ? AND function_number = ?";
            }
        };
    }

    /**
     * Binds parameters 1 to 7 in the column order of both INSERT queries, so changing a column
     * list means changing these indexes too. Nullable fields get bindNull when null, and isActive
     * is stored as 1 or 0.
     */
    static void bindButton(SupportSQLiteStatement statement, ButtonModel entity) {
        statement.bindLong(1, entity.uid);
        if (entity.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.name);
        }
        if (entity.iconResource == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.iconResource);
        }
        statement.bindLong(4, entity.functionNumber);
        statement.bindLong(5, entity.position);
        if (entity.bluetoothDeviceId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.bluetoothDeviceId);
        }
        statement.bindLong(7, entity.isActive ? 1 : 0);
    }

    @Override
    public Object updateButton(final ButtonModel button, Continuation<? super Long> onComplete) {
        // The true flag runs the work in a transaction, and the explicit begin and end wrap it.
        // setTransactionSuccessful is reached only if the insert returns, so a thrown insert is
        // rolled back.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // Returns the row id SQLite assigns to the written row.
                long _result = replaceAdapter.insertAndReturnId(button);
                database.setTransactionSuccessful();
                return _result;
            } finally {
                database.endTransaction();
            }
        }, onComplete);
    }

    @Override
    public Object countButtonsForDevice(final String address, Continuation<? super Integer> onComplete) {
        final String _sql = "SELECT COUNT(*) FROM ButtonModel WHERE bluetooth_device_uuid = ?";
        // The pooled query has one placeholder and is handed to FirstIntegerCallable to run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (address == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, address);
        }
        // Lets Room cancel the running query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new FirstIntegerCallable(this, _statement), onComplete);
    }

    @Override
    public Object insertButton(final ButtonModel button, Continuation<? super Unit> onComplete) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert(button);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, onComplete);
    }

    @Override
    public Flow<List<ButtonModel>> observeButtonsForDevice(final String address) {
        // ORDER BY position returns each device's buttons in position order; rows with equal
        // positions come back in no defined order.
        final String _sql = "SELECT * FROM ButtonModel WHERE bluetooth_device_uuid = ? ORDER BY position";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (address == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, address);
        }
        // The false flag reads outside a transaction. The table-name array is what the flow
        // watches to decide when to re-query.
        return CoroutinesRoom.createFlow(database, false, new String[]{"ButtonModel"}, new ButtonListCallable(this, _statement));
    }

    @Override
    public Object deleteButtonsForDevice(final String address, Continuation<? super Unit> onComplete) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The statement is acquired for each call and released in the finally after
            // endTransaction, so it goes back for reuse even when the delete throws.
            final SupportSQLiteStatement _stmt = deleteForDevice.acquire();
            int _argIndex = 1;
            if (address == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, address);
            }
            database.beginTransaction();
            try {
                // Removes every button of the device in one statement; with no matching rows it
                // changes nothing and still succeeds.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                deleteForDevice.release(_stmt);
            }
        }, onComplete);
    }

    @Override
    public Object findButtonById(final int buttonId, Continuation<? super ButtonModel> onComplete) {
        final String _sql = "SELECT * FROM ButtonModel WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // buttonId is a primitive int, so it is always bound and never needs a null check.
        _statement.bindLong(1, buttonId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ButtonModel>() {
            @Override
            public ButtonModel call() {
                try {
                    // readFirstButton closes the cursor, and the finally returns the query to the
                    // pool, since this read runs only once.
                    return readFirstButton(database.query(_statement));
                } finally {
                    _statement.release();
                }
            }
        }, onComplete);
    }

    @Override
    public Flow<ButtonModel> observeButtonById(final int buttonId) {
        final String _sql = "SELECT * FROM ButtonModel WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, buttonId);
        // The query is not released after each run, because the flow re-runs this callable on
        // every change to ButtonModel.
        return CoroutinesRoom.createFlow(database, false, new String[]{"ButtonModel"}, new Callable<ButtonModel>() {
            @Override
            public ButtonModel call() {
                return readFirstButton(database.query(_statement));
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the first row as a ButtonModel, or null when the cursor is empty, such as for a uid
     * with no row; later rows are ignored. Column indexes are looked up by name before the move,
     * so a missing column throws even on an empty result.
     */
    static ButtonModel readFirstButton(Cursor _cursor) {
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfButtonName = CursorUtil.getColumnIndexOrThrow(_cursor, "button_name");
            final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_resource");
            final int _cursorIndexOfFunctionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "function_number");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfBluetoothDeviceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_device_uuid");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // Nullable columns are checked with isNull first, so a NULL stays null instead of
            // being read through getString or getInt.
            final String _tmpButtonName = _cursor.isNull(_cursorIndexOfButtonName) ? null : _cursor.getString(_cursorIndexOfButtonName);
            final Integer _tmpIconResource = _cursor.isNull(_cursorIndexOfIconResource) ? null : _cursor.getInt(_cursorIndexOfIconResource);
            final String _tmpBluetoothDeviceUuid = _cursor.isNull(_cursorIndexOfBluetoothDeviceUuid) ? null : _cursor.getString(_cursorIndexOfBluetoothDeviceUuid);
            // is_active reads back as true for any non-zero value, matching the 1 or 0 that
            // bindButton writes.
            return new ButtonModel(_cursor.getInt(_cursorIndexOfUid), _tmpButtonName, _tmpIconResource, _cursor.getInt(_cursorIndexOfFunctionNumber),
                    _cursor.getInt(_cursorIndexOfPosition), _tmpBluetoothDeviceUuid, _cursor.getInt(_cursorIndexOfIsActive) != 0);
        } finally {
            // The cursor is closed in the finally, which also covers the early null return.
            _cursor.close();
        }
    }

    @Override
    public Object clearFunctionForDevice(final String deviceAddress, final int functionNumber, Continuation<? super Unit> onComplete) {
        // For example, address "A" with functionNumber 3 sets every button of A that had function
        // 3 to function 0. A's other buttons and other devices' buttons stay as they are.
        return CoroutinesRoom.execute(database, true, () -> {
            final SupportSQLiteStatement _stmt = clearFunction.acquire();
            if (deviceAddress == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, deviceAddress);
            }
            // Binds the second placeholder, the function_number filter.
            _stmt.bindLong(2, functionNumber);
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                clearFunction.release(_stmt);
            }
        }, onComplete);
    }

    @Override
    public Flow<List<ButtonModel>> observeButtonsByFunction(final int functionNumber) {
        // Matches buttons of every device and has no ORDER BY, so the list order is not defined.
        final String _sql = "SELECT * FROM ButtonModel WHERE function_number = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, functionNumber);
        return CoroutinesRoom.createFlow(database, false, new String[]{"ButtonModel"}, new ButtonListCallable(this, _statement));
    }
}
