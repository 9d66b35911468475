// Adapter: androidx.core.content.ContextCompat statics under their minified names.
package h.j.b;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a {
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
