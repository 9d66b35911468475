// Stand-in for Play Core's Task (Play Core is not served): listeners run once the result is there.
package j.u.b.f.a.i;

import java.util.ArrayList;
import java.util.List;

public class r_2<T> {
    /** The registered listeners. */
    public final Listeners b = new Listeners();
    public boolean complete;
    public T result;

    public class Listeners {
        public final List<g_2<T>> pending = new ArrayList<>();

        public void a(g_2<T> listener) {
            pending.add(listener);
        }
    }

    void complete(T result) {
        this.result = result;
        complete = true;
        d();
    }

    /** Hands the result to the listeners registered so far. */
    public void d() {
        if (complete) {
            for (g_2<T> listener : b.pending) {
                listener.run(result);
            }
            b.pending.clear();
        }
    }

    public r_2<T> addOnSuccessListener(c listener) {
        b.a(new g_2<>(e.a, listener));
        d();
        return this;
    }

    public r_2<T> addOnFailureListener(a listener) {
        return this;
    }
}
