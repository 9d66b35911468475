// Stand-in for material-about-library's MaterialAboutList (minified j.l.a.e.b): the cards in order.
package j.l.a.e;

import java.util.ArrayList;
import java.util.List;

public final class b {

    /** The builder (minified j.l.a.e.b.b_2). */
    public static final class b_2 {
        /** The cards. */
        public final List<a> a = new ArrayList<>();
    }

    public final List<a> cards;

    public b(b_2 builder, Object unused) {
        this.cards = builder.a;
    }
}
