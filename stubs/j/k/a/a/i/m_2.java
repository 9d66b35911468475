// Stand-in for GPUVideo-android's sharpen filter (not served), see c.
package j.k.a.a.i;

public class m_2 extends c {
    public float k;

    @Override
    public String ffmpeg() {
        return "unsharp=5:5:" + k;
    }
}
