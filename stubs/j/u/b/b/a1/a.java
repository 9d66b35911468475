// Adapter: the minified name of ExoPlayer's AnalyticsCollector; a listener added to a is added to it.
package j.u.b.b.a1;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import java.util.ArrayList;
import java.util.List;

public class a extends AnalyticsCollector {
    public final List<c> a = new ArrayList<c>() {
        @Override
        public boolean add(c listener) {
            addListener(listener);
            return super.add(listener);
        }
    };

    public a(j.u.b.b.n1.f_2 clock) {
        super(clock.clock);
    }
}
