// Stand-in for material-about-library's MaterialAboutTitleItem (minified j.l.a.d.d): the app's icon
// and name, large.
package j.l.a.d;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class d extends j.l.a.d.b {

    /** The builder (minified j.l.a.d.d.b). */
    public static final class b {
        /** The text. */
        public int a;
        /** The icon. */
        public int b;
    }

    private final b builder;

    public d(b builder, Object unused) {
        this.builder = builder;
    }

    @Override
    public View view(Context context) {
        TextView title = new TextView(context);
        title.setPadding(48, 32, 48, 32);
        title.setTextSize(22);
        title.setText(builder.a);
        title.setCompoundDrawablesWithIntrinsicBounds(builder.b, 0, 0, 0);
        title.setCompoundDrawablePadding(32);
        return title;
    }
}
