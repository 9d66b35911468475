// Stand-in for the minified name of the video Transcoder library's TranscoderListener, which the
// app's worker callbacks implement.
package j.e0.d;

public interface d {
    /** onTranscodeCompleted(successCode) */
    void a(int successCode);

    /** onTranscodeProgress(progress) */
    void b(double progress);

    /** onTranscodeFailed(exception) */
    void c(Throwable exception);

    /** onTranscodeCanceled() */
    void d();
}
