// Adapter: androidx.lifecycle.LifecycleObserver under its minified name.
package h.r;

import androidx.lifecycle.LifecycleObserver;

public interface l_2 extends LifecycleObserver {
}
