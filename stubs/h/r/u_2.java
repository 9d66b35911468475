// Adapter: the minified name of androidx.lifecycle.Observer.
package h.r;

import androidx.lifecycle.Observer;

public interface u_2<T> extends Observer<T> {
}
