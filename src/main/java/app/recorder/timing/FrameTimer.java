package app.recorder.timing;

/**
 * Frame timing interface for preview pipeline diagnostics.
 *
 * @see FrameTimerImpl
 * @see NoOpFrameTimer
 */
public interface FrameTimer {

    // === Lifecycle ===

    /**
     * Start measurement and reset all counters.
     */
    void start();

    /**
     * Begin a frame measurement window.
     */
    void beginFrame();

    /**
     * End a frame measurement window and accumulate timing data.
     */
    void endFrame();

    /**
     * Stop measurement and compute aggregate results.
     */
    void stop();

    // === Accessors ===

    /** Returns the maximum frame time in milliseconds, or 0 if no frames recorded. */
    long getMaxFrameTime();

    /** Returns the average frame time in milliseconds, or 0 if no frames recorded. */
    long getAverageFrameTime();

    /** Returns the number of frames measured. */
    int getFrameCount();

    /** Returns the number of slow frames (>= 80ms). */
    int getSlowFrameCount();

    /** Returns the frames per second. */
    float getFps();
}
