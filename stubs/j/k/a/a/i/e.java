// Stand-in for GPUVideo-android's grey scale filter (not served), see c.
package j.k.a.a.i;

public class e extends c {
    @Override
    public String ffmpeg() {
        return "hue=s=0";
    }
}
