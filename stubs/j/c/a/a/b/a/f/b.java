// Stand-in for the Aliyun VOD upload SDK: the state of one file's upload.
package j.c.a.a.b.a.f;

public enum b {
    INIT, UPLOADING, SUCCESS, FAIlURE, CANCELED, PAUSING, PAUSED
}
