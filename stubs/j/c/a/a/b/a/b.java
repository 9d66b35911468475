// Stand-in for the Aliyun VOD upload SDK: VODUploadClient.
package j.c.a.a.b.a;

public interface b {
}
