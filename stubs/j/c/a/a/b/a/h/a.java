// Stand-in for the Aliyun VOD upload SDK: the upload configuration (h: the part size in bytes).
package j.c.a.a.b.a.h;

public class a {
    public long h;
}
