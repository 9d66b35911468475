// Stand-in for the minified name of CameraView's PictureResult (the Stub that a snapshot fills).
package j.e0.b;

public class q_2 {
    public static class a {
    }
}
