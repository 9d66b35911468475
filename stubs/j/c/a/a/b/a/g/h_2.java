// Stand-in for the Aliyun VOD upload SDK: the resumable upload task of one file.
package j.c.a.a.b.a.g;

import j.c.a.a.b.a.h.d;

public class h_2 {
    public final d file;

    public h_2(d file) {
        this.file = file;
    }

    public void pause() {
        file.e = j.c.a.a.b.a.f.b.PAUSED;
    }

    public void resume() {
        file.e = j.c.a.a.b.a.f.b.UPLOADING;
    }
}
