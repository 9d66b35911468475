// Stand-in for GPUVideo-android's gamma filter (not served), see c.
package j.k.a.a.i;

public class d extends c {
    public float i = 1;

    @Override
    public String ffmpeg() {
        return "eq=gamma=" + i;
    }
}
