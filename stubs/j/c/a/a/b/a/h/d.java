// Stand-in for the Aliyun VOD upload SDK: UploadFileInfo (a: the file's path, e: its upload state).
package j.c.a.a.b.a.h;

public class d {
    public String a;
    public j.c.a.a.b.a.f.b e;
}
