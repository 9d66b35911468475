// Stand-in for the Aliyun VOD upload SDK: the upload worker (b: whether it records upload progress).
package j.c.a.a.b.a.g;

public class n_2 {
    public boolean b = true;
}
