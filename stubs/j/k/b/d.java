// Stand-in for Mp4Composer-android's VideoFormatMimeType (not served): the video codec of the output.
package j.k.b;

public enum d {
    AVC
}
