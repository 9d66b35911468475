// Stand-in for GPUVideo-android's posterize filter (not served), see c.
package j.k.a.a.i;

public class k_2 extends c {
    @Override
    public String ffmpeg() {
        return "lutrgb=r=trunc(val/64)*64:g=trunc(val/64)*64:b=trunc(val/64)*64";
    }
}
