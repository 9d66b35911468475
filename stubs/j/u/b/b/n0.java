// Stand-in for the minified name of ExoPlayer's ExoPlaybackException (only a callback parameter type).
package j.u.b.b;

public final class n0 {
}
