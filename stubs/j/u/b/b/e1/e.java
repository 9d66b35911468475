// Adapter: the minified name of ExoPlayer's DrmSessionManager; a is its DUMMY (no DRM).
package j.u.b.b.e1;

public final class e {
    public static final e a = new e();
}
