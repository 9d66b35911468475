// Stand-in for material-about-library's MaterialAboutCard (minified j.l.a.e.a): a titled group of rows.
package j.l.a.e;

import java.util.ArrayList;
import java.util.List;

public final class a {

    /** The builder (minified j.l.a.e.a.b). */
    public static final class b {
        /** The rows. */
        public final List<j.l.a.d.b> b = new ArrayList<>();
        int title;

        /** title(res) */
        public b b(int title) {
            this.title = title;
            return this;
        }

        /** build() */
        public a a() {
            return new a(title, b);
        }
    }

    public final int title;
    public final List<j.l.a.d.b> items;

    a(int title, List<j.l.a.d.b> items) {
        this.title = title;
        this.items = items;
    }
}
