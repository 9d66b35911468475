// Minified host of library statics the app calls: Q = androidx.room.util.CursorUtil.getColumnIndexOrThrow.
package h.b.a.l_2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class i_2 {

    public static int Q(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
