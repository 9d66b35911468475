// Stand-in for GPUVideo-android's faded filter (not served), see c.
package j.k.a.a.i;

public class b extends c {
    @Override
    public String ffmpeg() {
        return "eq=contrast=0.8:saturation=0.6,colorlevels=romin=0.1:gomin=0.1:bomin=0.1";
    }
}
