// Stand-in for the AdColony SDK: its controller (options o(), storage q(), and the internals that the inlined
// AdColony set-up in app.media.util.AppUtils touches: sessions d, message dispatcher m(), log l(), settings p()).
package j.b.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class u0 {
    public Context context;
    private i_2 options;
    /** The app options in force. */
    public i_2 p;
    public boolean A, C, D;
    public final Sessions d = new Sessions();
    public final List<Object> s = new ArrayList<>();
    public final Ads a_4 = new Ads();
    private final a3 dispatcher = new a3();
    private final Log log = new Log();
    private final Settings settings = new Settings();
    public int state;
    public boolean loaded, started;

    public u0() {
    }

    public u0(Context context, i_2 options) {
        this.context = context;
        this.options = options;
    }

    /** Configures the controller with the app options. */
    public void c(i_2 options, boolean includeZoneIds) {
        this.options = options;
        this.p = options;
        if (options.context != null) {
            context = options.context;
        }
    }

    public void d(int state) {
        this.state = state;
    }

    public void f(boolean loaded, boolean started) {
        this.loaded = loaded;
        this.started = started;
    }

    public i_2 o() {
        return options;
    }

    public a3 m() {
        return dispatcher;
    }

    public Log l() {
        return log;
    }

    public Settings p() {
        return settings;
    }

    public Storage q() {
        return new Storage();
    }

    public class Storage {
        /** The folder the SDK keeps its files in. */
        public String b() {
            return context.getFilesDir().getAbsolutePath();
        }
    }

    /** The open ad sessions by zone (b). */
    public static class Sessions {
        public final Map<String, m_2> b = new HashMap<>();
    }

    /** The loaded ads; b() drops them. */
    public static class Ads {
        public final List<Object> ads = new ArrayList<>();

        public void b() {
            ads.clear();
        }
    }

    /** The SDK's log: e(type, level, message, toConsole). */
    public static class Log {
        public final List<String> messages = new ArrayList<>();

        public void e(int type, int level, String message, boolean toConsole) {
            messages.add(message);
        }
    }

    /** Settings the set-up flips (p, r, v) and c(enabled). */
    public static class Settings {
        public boolean p, r, v, enabled = true;

        public void c(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
