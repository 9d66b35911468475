// Adapter: the minified name of ExoPlayer's ClippingMediaSource: plays only the part of a source between two
// times in microseconds.
package j.u.b.b.i1;

import com.google.android.exoplayer2.source.ClippingMediaSource;

public class o_2 extends z {
    public o_2(z mediaSource, long startPositionUs, long endPositionUs) {
        super(new ClippingMediaSource(mediaSource.source, startPositionUs, endPositionUs));
    }
}
