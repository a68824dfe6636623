/*
 * Maps the first row of an address query into a BluetoothDeviceModel, or returns null when no row
 * matches. It is the callable behind the observing flow, so call may run many times against one
 * bound query.
 */
package bluetooth.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import app.model.BluetoothDeviceModel;

public final class ObserveDeviceCallable implements Callable<BluetoothDeviceModel> {
    public final BluetoothDeviceDao_Impl dao;
    public final RoomSQLiteQuery query;

    public ObserveDeviceCallable(BluetoothDeviceDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Deferred to finalize because the flow re-runs call with this same query after each table
        // change.
        query.release();
    }

    @Override
    public final BluetoothDeviceModel call() {
        final Cursor _cursor = dao.database.query(query);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_address");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "device_image");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
            final int _cursorIndexOfButtonLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "button_layout");
            final BluetoothDeviceModel _result;
            // moveToFirst reads just one row. With no match the result is null, and the flow emits
            // that null rather than skipping it.
            if (_cursor.moveToFirst()) {
                final long _tmpUid;
                // Column indexes come from names looked up at the start of each run, so a change
                // in column order does not affect the mapping.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final String _tmpDeviceAddress;
                if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
                    _tmpDeviceAddress = null;
                } else {
                    _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
                }
                final String _tmpImage;
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmpImage = null;
                } else {
                    _tmpImage = _cursor.getString(_cursorIndexOfImage);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpButtonLayout;
                if (_cursor.isNull(_cursorIndexOfButtonLayout)) {
                    _tmpButtonLayout = null;
                } else {
                    _tmpButtonLayout = _cursor.getString(_cursorIndexOfButtonLayout);
                }
                // The argument order uid, address, image, name, layout matches the binding order
                // of the insert and update adapters.
                _result = new BluetoothDeviceModel(_tmpUid, _tmpDeviceAddress, _tmpImage, _tmpName, _tmpButtonLayout);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Only the cursor is closed here. The query is kept for the next run.
            _cursor.close();
        }
    }
}
