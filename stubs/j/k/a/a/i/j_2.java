// Stand-in for GPUVideo-android's pixelation filter (not served), see c.
package j.k.a.a.i;

public class j_2 extends c {
    public float i = 1;

    @Override
    public String ffmpeg() {
        return "scale=iw/" + i + ":-2,scale=iw*" + i + ":-2:flags=neighbor";
    }
}
