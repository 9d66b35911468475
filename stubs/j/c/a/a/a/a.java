// Stand-in for the Aliyun VOD upload SDK: the storage client's configuration (a, b: connect and socket timeouts in ms; c: retries).
package j.c.a.a.a;

public class a {
    public int a, b, c;
}
