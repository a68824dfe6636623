/*
 * Runs a device query once and maps at most its first row into a BluetoothDeviceModel. Unlike the
 * observing callables, it closes the cursor and releases the query in the same finally block, so
 * each instance and its bound query serve a single call.
 */
package bluetooth.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import app.model.BluetoothDeviceModel;

public final class FindDeviceCallable implements Callable<BluetoothDeviceModel> {
    public final BluetoothDeviceDao_Impl dao;
    public final RoomSQLiteQuery query;

    public FindDeviceCallable(BluetoothDeviceDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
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
            // Only the first row is read. If several rows share the address, the rest are ignored,
            // and an empty result yields null.
            if (_cursor.moveToFirst()) {
                final long _tmpUid;
                // uid is read as a long. Each string column becomes null when the stored value is
                // NULL.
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
                // The constructor arguments follow the order uid, address, image, name, layout,
                // which is the same order the insert and update adapters bind.
                _result = new BluetoothDeviceModel(_tmpUid, _tmpDeviceAddress, _tmpImage, _tmpName, _tmpButtonLayout);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing here hands the query back for reuse, so this instance must not be called
            // again.
            query.release();
        }
    }
}
