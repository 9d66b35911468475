// Stand-in for the minified name of ExoPlayer's PlaybackParameters (only a callback parameter type).
package j.u.b.b;

public final class a0 {
}
