// Minified host of a library static: P = me.everything's OverScrollDecoratorHelper.setUpOverScroll
// (orientation 0 vertical, 1 horizontal).
package j.j0.a.w.c;

import androidx.recyclerview.widget.RecyclerView;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public final class h_2 {

    public static void P(RecyclerView list, int orientation) {
        OverScrollDecoratorHelper.setUpOverScroll(list, orientation);
    }
}
