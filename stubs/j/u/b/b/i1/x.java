// Stand-in for the minified name of ExoPlayer's MediaSourceEventListener: its LoadEventInfo (b) and
// MediaLoadData (c), only callback parameter types.
package j.u.b.b.i1;

public interface x {
    final class b {
    }

    final class c {
    }
}
