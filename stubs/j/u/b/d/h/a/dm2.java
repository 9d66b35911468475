// Stand-in for Google Mobile Ads: the settings manager (no remote service here: every call is local).
package j.u.b.d.h.a;

import java.util.ArrayList;
import java.util.List;

public final class dm2 {
    public fn2.a listener;
    public ra adapterFactory;
    public boolean initialized;

    public void Z3(fn2.a listener) {
        this.listener = listener;
    }

    public void t6(ra adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    public void initialize() {
        initialized = true;
    }

    public void R3(String unused, j.u.b.d.f.b<in2> callback) {
    }

    public List<Object> k7() {
        return new ArrayList<>();
    }
}
