// Minified name of androidx.paging.PageKeyedDataSource: the real load calls go to m / l / k.
package h.y;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import java.util.List;

public abstract class h_2<K, V> extends PageKeyedDataSource<K, V> implements h.y.e<K, V> {

    /** loadInitial */
    public abstract void m(e<K> params, c<K, V> callback);

    /** loadBefore */
    public abstract void l(f_2<K> params, a<K, V> callback);

    /** loadAfter */
    public abstract void k(f_2<K> params, a<K, V> callback);

    @Override
    public void loadInitial(@NonNull LoadInitialParams<K> params, @NonNull LoadInitialCallback<K, V> callback) {
        m(new e<>(), new c<>(callback));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<K> params, @NonNull LoadCallback<K, V> callback) {
        l(new f_2<>(params.key), new a<>(callback));
    }

    @Override
    public void loadAfter(@NonNull LoadParams<K> params, @NonNull LoadCallback<K, V> callback) {
        k(new f_2<>(params.key), new a<>(callback));
    }

    /** LoadCallback */
    public static class a<K, V> {
        public final LoadCallback<K, V> callback;

        public a(LoadCallback<K, V> callback) {
            this.callback = callback;
        }

        public void a(List<V> data, K adjacentKey) {
            callback.onResult(data, adjacentKey);
        }
    }

    /** LoadInitialCallback */
    public static class c<K, V> {
        public final LoadInitialCallback<K, V> callback;

        public c(LoadInitialCallback<K, V> callback) {
            this.callback = callback;
        }

        public void a(List<V> data, K previousPageKey, K nextPageKey) {
            callback.onResult(data, previousPageKey, nextPageKey);
        }
    }

    /** LoadInitialParams */
    public static class e<K> {
    }

    /** LoadParams: a is the key. */
    public static class f_2<K> {
        public final K a;

        public f_2(K key) {
            this.a = key;
        }
    }
}
