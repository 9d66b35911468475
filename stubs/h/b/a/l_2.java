// Adapter: a minified host of library statics (androidx core, lifecycle, room) under one name.
package h.b.a;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public class l_2 {
    public static class i_2 {
        public static void y0(ImageView view, ColorStateList tint) {
            ImageViewCompat.setImageTintList(view, tint);
        }
    }
}
