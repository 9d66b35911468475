// Stand-in for GPUVideo-android's sepia filter (not served), see c.
package j.k.a.a.i;

public class l_2 extends c {
    @Override
    public String ffmpeg() {
        return "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131";
    }
}
