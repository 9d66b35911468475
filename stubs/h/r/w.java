// Adapter: androidx.lifecycle.ProcessLifecycleOwner (its instance `q` and that instance's registry `n`).
package h.r;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

public final class w {
    public static final w q = new w();

    public final Registry n = new Registry();

    public static final class Registry {
        /** addObserver on the process lifecycle. */
        public void a(LifecycleObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
