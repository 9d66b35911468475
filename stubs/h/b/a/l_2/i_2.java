// Minified host of library statics the app calls: Q = androidx.room.util.CursorUtil.getColumnIndexOrThrow,
// y0 = androidx.core.widget.ImageViewCompat.setImageTintList, L0 = androidx.lifecycle.Transformations.switchMap.
package h.b.a.l_2;

import android.content.res.ColorStateList;
import android.database.Cursor;
import android.widget.ImageView;

import androidx.arch.core.util.Function;
import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.util.CursorUtil;

public final class i_2 {

    public static int Q(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static void y0(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }

    public static <X, Y> LiveData<Y> L0(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        return Transformations.switchMap(source, switchMapFunction);
    }
}
