// Stand-in for GPUVideo-android's monochrome filter (not served), see c.
package j.k.a.a.i;

public class i_2 extends c {
    @Override
    public String ffmpeg() {
        return "colorchannelmixer=.3:.59:.11:0:.3:.59:.11:0:.3:.59:.11";
    }
}
