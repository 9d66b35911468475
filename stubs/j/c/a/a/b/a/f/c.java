// Stand-in for the Aliyun VOD upload SDK: the state of the upload client.
package j.c.a.a.b.a.f;

public enum c {
    INIT, STARTED, PAUSED
}
