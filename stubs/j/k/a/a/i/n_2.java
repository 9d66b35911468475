// Stand-in for GPUVideo-android's tint filter (not served), see c.
package j.k.a.a.i;

public class n_2 extends c {
    @Override
    public String ffmpeg() {
        return "colorbalance=rm=0.3:bm=-0.3";
    }
}
