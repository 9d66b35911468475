package j.r.a.z;

import j.i0.a.a;
import j.q.a.c.r_2;

/**
 * Provides the HTTP client the API calls go through.
 */
public final class b implements a.Provider {
    public static final b a = new b();

    @Override
    public Object create(a registry) {
        return new r_2();
    }
}
