// Stand-in for GPUVideo-android's vignette filter (not served), see c.
package j.k.a.a.i;

public class o_2 extends c {
    @Override
    public String ffmpeg() {
        return "vignette";
    }
}
