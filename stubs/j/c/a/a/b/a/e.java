// Stand-in for the Aliyun VOD upload SDK: VODUploadClientImpl. A plain stand-in of the outside upload service:
// it queues files and moves them through their states, and sends nothing anywhere.
package j.c.a.a.b.a;

import android.content.Context;

import com.aliyun.vod.jasonparse.JSONSupportImpl;

import java.util.ArrayList;
import java.util.List;

import j.c.a.a.b.a.f.c;
import j.c.a.a.b.a.g.h_2;
import j.c.a.a.b.a.g.n_2;
import j.c.a.a.b.a.h.d;

public class e implements b {
    public final Context context;
    public JSONSupportImpl m;
    public a g;
    public c f = c.INIT;
    public boolean o;
    public j.c.a.a.b.a.h.a e = new j.c.a.a.b.a.h.a();
    public n_2 j_4 = new n_2();
    public j.c.a.a.a.a l;
    /** The queued files. */
    public final List<d> h_3 = new ArrayList<>();
    /** The file being uploaded and its task. */
    public d c_3;
    public h_2 a_4;
    /** The upload credentials last given. */
    public String accessKeyId, accessKeySecret, securityToken, expiration;

    public e(Context context) {
        this.context = context;
    }

    /** Starts uploading the next queued file. */
    public void g() {
        f = c.STARTED;
        b();
    }

    /** Uploads the first file still waiting, if any. */
    public void b() {
        for (d file : h_3) {
            if (file.e == j.c.a.a.b.a.f.b.INIT) {
                c_3 = file;
                file.e = j.c.a.a.b.a.f.b.UPLOADING;
                a_4 = new h_2(file);
                return;
            }
        }
    }

    /** Stops: the current file is cancelled. */
    public void i() {
        if (c_3 != null && c_3.e == j.c.a.a.b.a.f.b.UPLOADING) {
            c_3.e = j.c.a.a.b.a.f.b.CANCELED;
        }
        f = c.INIT;
    }

    /** New credentials after the old ones expired. */
    public void e(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }
}
