/*
 * Runs a query once and returns the first column of its first row as an Integer; for example, a
 * row holding 3 gives 3. No rows, or NULL in that column, gives null instead of 0. The query is
 * released afterwards, so each instance serves one call.
 */
package bluetooth.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import db.ButtonDao_Impl;

public final class FirstIntegerCallable implements Callable<Integer> {
    public final ButtonDao_Impl dao;
    public final RoomSQLiteQuery query;

    public FirstIntegerCallable(ButtonDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Integer call() {
        final Cursor _cursor = dao.database.query(query);
        try {
            final Integer _result;
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
