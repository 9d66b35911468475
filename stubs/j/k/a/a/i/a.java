// Stand-in for GPUVideo-android's brightness filter (not served), see c.
package j.k.a.a.i;

public class a extends c {
    public float i;

    @Override
    public String ffmpeg() {
        return "eq=brightness=" + i;
    }
}
