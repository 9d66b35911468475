// Adapter: the minified name of RxJava 3's Consumer, whose accept the app's consumers write as a.
package k.b.a.e;

import io.reactivex.rxjava3.functions.Consumer;

public interface b<T> extends Consumer<T> {
    void a(Object value);

    @Override
    default void accept(T value) {
        a(value);
    }
}
