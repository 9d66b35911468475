// Adapter: the minified name of androidx.arch.core.util.Function.
package h.c.a.c;

import androidx.arch.core.util.Function;

public interface a<I, O> extends Function<I, O> {
}
