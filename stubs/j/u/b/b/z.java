// Adapter: the minified name of ExoPlayer's DefaultRenderersFactory.
package j.u.b.b;

import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;

public class z extends DefaultRenderersFactory {
    public z(Context context) {
        super(context);
    }
}
