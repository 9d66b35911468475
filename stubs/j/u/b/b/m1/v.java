// Adapter: the minified name of ExoPlayer's DefaultLoadErrorHandlingPolicy.
package j.u.b.b.m1;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public class v extends DefaultLoadErrorHandlingPolicy {
}
