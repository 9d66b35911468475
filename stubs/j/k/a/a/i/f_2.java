// Stand-in for GPUVideo-android's contrast filter (not served), see c.
package j.k.a.a.i;

public class f_2 extends c {
    public float j;

    @Override
    public String ffmpeg() {
        return "eq=contrast=" + (1 + j);
    }
}
