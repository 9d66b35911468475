// Adapter: the minified name of ExoPlayer's DefaultDataSourceFactory (final there, so wrapped).
package j.u.b.b.m1;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class s_2 implements DataSource.Factory {
    private final DefaultDataSourceFactory factory;

    public s_2(Context context, String userAgent) {
        factory = new DefaultDataSourceFactory(context, userAgent);
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
