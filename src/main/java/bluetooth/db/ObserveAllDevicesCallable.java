/*
 * Maps every row of the all-devices query into a list of BluetoothDeviceModel. The query is kept
 * for the object's lifetime and freed only in finalize. This lets call run again each time the
 * flow built on it is re-triggered, and each run opens a fresh cursor.
 */
package bluetooth.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import app.model.BluetoothDeviceModel;

public final class ObserveAllDevicesCallable implements Callable<List<BluetoothDeviceModel>> {
    public final BluetoothDeviceDao_Impl dao;
    public final RoomSQLiteQuery query;

    public ObserveAllDevicesCallable(BluetoothDeviceDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Released here and not in call, because call leaves the query bound for the next run.
        query.release();
    }

    @Override
    public final List<BluetoothDeviceModel> call() {
        // Stays null only if the try block throws, and in that case the exception propagates, so a
        // normal return always gives a list.
        List<BluetoothDeviceModel> devices = null;
        final Cursor _cursor = dao.database.query(query);
        try {
            // Columns are found by name once per run. A missing column throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "device_address");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "device_image");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
            final int _cursorIndexOfButtonLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "button_layout");
            // Capacity comes from the row count. An empty table gives an empty list.
            final List<BluetoothDeviceModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BluetoothDeviceModel _item;
                final long _tmpUid;
                // Each string column maps NULL to null rather than to an empty string.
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
                _item = new BluetoothDeviceModel(_tmpUid, _tmpDeviceAddress, _tmpImage, _tmpName, _tmpButtonLayout);
                _result.add(_item);
            }
            // Assigned only after the loop finishes, so a failure partway through returns no
            // partial list.
            devices = _result;
        
        } finally {
            _cursor.close();
        }
        return devices;
    }
}
