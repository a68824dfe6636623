/*
 * Turns each row of a button query into a ButtonModel. The callable reads the database from the
 * ButtonDao_Impl it is given. Because the query is freed only in finalize, call can run the same
 * bound query repeatedly.
 */
package bluetooth.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import app.model.ButtonModel;
import db.ButtonDao_Impl;

public final class ButtonListCallable implements Callable<List<ButtonModel>> {
    public final ButtonDao_Impl dao;
    public final RoomSQLiteQuery query;

    public ButtonListCallable(ButtonDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        // Release is deferred to finalize because call does not consume the query. Releasing it
        // inside call would break any later run.
        query.release();
    }

    @Override
    public final List<ButtonModel> call() {
        final Cursor _cursor = dao.database.query(query);
        try {
            // Column positions are looked up by name once per call. A missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfButtonName = CursorUtil.getColumnIndexOrThrow(_cursor, "button_name");
            final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_resource");
            final int _cursorIndexOfFunctionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "function_number");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfBluetoothDeviceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetooth_device_uuid");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            // The list is sized from the row count. No rows yields an empty list, never null.
            final List<ButtonModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ButtonModel _item;
                final int _tmpUid;
                _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                final String _tmpButtonName;
                if (_cursor.isNull(_cursorIndexOfButtonName)) {
                    _tmpButtonName = null;
                } else {
                    _tmpButtonName = _cursor.getString(_cursorIndexOfButtonName);
                }
                final Integer _tmpIconResource;
                // icon_resource is read as a nullable Integer, unlike function_number and
                // position, which are read as plain int.
                if (_cursor.isNull(_cursorIndexOfIconResource)) {
                    _tmpIconResource = null;
                } else {
                    _tmpIconResource = _cursor.getInt(_cursorIndexOfIconResource);
                }
                final int _tmpFunctionNumber;
                _tmpFunctionNumber = _cursor.getInt(_cursorIndexOfFunctionNumber);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final String _tmpBluetoothDeviceUuid;
                if (_cursor.isNull(_cursorIndexOfBluetoothDeviceUuid)) {
                    _tmpBluetoothDeviceUuid = null;
                } else {
                    _tmpBluetoothDeviceUuid = _cursor.getString(_cursorIndexOfBluetoothDeviceUuid);
                }
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                // Stored as an integer: 0 becomes false, and any other value, such as 1 or 2,
                // becomes true.
                _tmpIsActive = _tmp != 0;
                _item = new ButtonModel(_tmpUid, _tmpButtonName, _tmpIconResource, _tmpFunctionNumber, _tmpPosition, _tmpBluetoothDeviceUuid, _tmpIsActive);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even when mapping throws. The query stays alive for the next
            // call.
            _cursor.close();
        }
    }
}
