// Stand-in for the Aliyun VOD upload SDK: VODUploadCallback (a: the upload token expired).
package j.c.a.a.b.a;

public abstract class a {
    public void a() {
    }
}
