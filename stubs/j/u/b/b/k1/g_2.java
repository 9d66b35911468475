// Stand-in for the minified name of ExoPlayer's TrackSelectionArray (only a callback parameter type).
package j.u.b.b.k1;

public final class g_2 {
}
