// Minified name of androidx.paging.ItemKeyedDataSource: the real load calls go to n / l / m, getKey to k.
package h.y;

import androidx.annotation.NonNull;
import androidx.paging.ItemKeyedDataSource;

import java.util.List;

public abstract class f_2<K, V> extends ItemKeyedDataSource<K, V> implements h.y.e<K, V> {

    /** getKey */
    public abstract K k(V item);

    /** loadInitial */
    public abstract void n(e<K> params, c<V> callback);

    /** loadAfter */
    public abstract void l(f_3<K> params, a<V> callback);

    /** loadBefore */
    public abstract void m(f_3<K> params, a<V> callback);

    @NonNull
    @Override
    public K getKey(@NonNull V item) {
        return k(item);
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<K> params, @NonNull LoadInitialCallback<V> callback) {
        n(new e<>(params.requestedLoadSize), new c<>(callback));
    }

    @Override
    public void loadAfter(@NonNull LoadParams<K> params, @NonNull LoadCallback<V> callback) {
        l(new f_3<>(params.key, params.requestedLoadSize), new a<>(callback));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<K> params, @NonNull LoadCallback<V> callback) {
        m(new f_3<>(params.key, params.requestedLoadSize), new a<>(callback));
    }

    /** LoadCallback */
    public static class a<V> {
        public final LoadCallback<V> callback;

        public a(LoadCallback<V> callback) {
            this.callback = callback;
        }

        public void a(List<V> data) {
            callback.onResult(data);
        }
    }

    /** LoadInitialCallback */
    public static class c<V> {
        public final LoadInitialCallback<V> callback;

        public c(LoadInitialCallback<V> callback) {
            this.callback = callback;
        }

        public void a(List<V> data) {
            callback.onResult(data);
        }
    }

    /** LoadInitialParams: b is the requested load size. */
    public static class e<K> {
        public final int b;

        public e(int requestedLoadSize) {
            this.b = requestedLoadSize;
        }
    }

    /** LoadParams: a is the key, b the requested load size. */
    public static class f_3<K> {
        public final K a;
        public final int b;

        public f_3(K key, int requestedLoadSize) {
            this.a = key;
            this.b = requestedLoadSize;
        }
    }
}
