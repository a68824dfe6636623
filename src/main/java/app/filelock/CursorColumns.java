package app.filelock;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Column lookup for the DAO reads: a missing column throws IllegalArgumentException.
 */
public final class CursorColumns {
    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
