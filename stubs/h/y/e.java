// Minified name of androidx.paging.DataSource as the app's data sources and factories use it.
package h.y;

import androidx.paging.DataSource;

/**
 * Implemented by the data source adapters h_2 and f_2, which are real DataSources.
 */
public interface e<K, V> {

    /** invalidate() */
    default void b() {
        ((DataSource<?, ?>) this).invalidate();
    }

    /**
     * DataSource.Factory whose create() hands on a().
     */
    abstract class a<K, V> extends DataSource.Factory<K, V> {

        public abstract e<K, V> a();

        @Override
        @SuppressWarnings("unchecked")
        public DataSource<K, V> create() {
            return (DataSource<K, V>) a();
        }
    }
}
