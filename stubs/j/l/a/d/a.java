// Stand-in for material-about-library's MaterialAboutActionItem (minified j.l.a.d.a): a row with an
// icon, a text and a subtext under it, that runs its action when tapped.
package j.l.a.d;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class a extends j.l.a.d.b {

    /** The builder (minified j.l.a.d.a.b). */
    public static final class b {
        /** The on-click action. */
        public c a;
        /** The subtext. */
        public CharSequence c;
        int text;
        int icon;

        /** text(res) */
        public b d(int text) {
            this.text = text;
            return this;
        }

        /** icon(res) */
        public b b(int icon) {
            this.icon = icon;
            return this;
        }

        /** subText(text) */
        public b c(CharSequence subText) {
            this.c = subText;
            return this;
        }

        /** build() */
        public a a() {
            return new a(this);
        }
    }

    private final b builder;

    a(b builder) {
        this.builder = builder;
    }

    @Override
    public View view(Context context) {
        TextView row = new TextView(context);
        row.setPadding(48, 24, 48, 24);
        row.setText(builder.c == null ? context.getText(builder.text) : context.getText(builder.text) + "\n" + builder.c);
        row.setCompoundDrawablesWithIntrinsicBounds(builder.icon, 0, 0, 0);
        row.setCompoundDrawablePadding(32);
        if (builder.a != null) {
            row.setOnClickListener(view -> builder.a.a());
        }
        return row;
    }
}
