// Adapter: the minified name of ExoPlayer's Clock; a is Clock.DEFAULT.
package j.u.b.b.n1;

import com.google.android.exoplayer2.util.Clock;

public final class f_2 {
    public static final f_2 a = new f_2(Clock.DEFAULT);

    public final Clock clock;

    public f_2(Clock clock) {
        this.clock = clock;
    }
}
