// Stand-in for GPUVideo-android's invert colours filter (not served), see c.
package j.k.a.a.i;

public class g_2 extends c {
    @Override
    public String ffmpeg() {
        return "negate";
    }
}
