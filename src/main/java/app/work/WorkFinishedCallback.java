package app.work;

/**
 * Told when a watched work has come to an end, whichever way.
 */
public interface WorkFinishedCallback {
    void onFinished();
}
