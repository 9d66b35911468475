// Adapter: the minified name of ExoPlayer's ProgressiveMediaSource, with its older constructor; the
// DRM manager, custom cache key and tag it is given are left as the library's defaults.
package j.u.b.b.i1;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public class z {
    public final MediaSource source;

    public z(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory, j.u.b.b.e1.e drm,
             LoadErrorHandlingPolicy loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes,
             Object tag) {
        source = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
                .createMediaSource(MediaItem.fromUri(uri));
    }

    protected z(MediaSource source) {
        this.source = source;
    }
}
