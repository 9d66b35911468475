// Stand-in for the minified name of ExoPlayer's DecoderCounters (only a callback parameter type).
package j.u.b.b.d1;

public final class d {
}
