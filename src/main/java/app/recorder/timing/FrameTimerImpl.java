package app.recorder.timing;

/**
 * Default {@link FrameTimer} implementation.
 */
public class FrameTimerImpl implements FrameTimer {

    // --- State fields ---

    /** Whether the timer is actively measuring. */
    public volatile boolean running = false;

    /** Cumulative frame time in ms. */
    public long totalTime = 0;

    /** Start timestamp for the current frame. */
    public long frameStart = 0;

    /** Number of slow frames (>= 80ms). */
    public volatile int slowFrameCount = 0;

    /** Computed in stop(). */
    public volatile long averageTime = 0;

    /** Maximum single-frame time in ms. */
    public volatile long maxTime = 0;

    /** Total frame count. */
    public volatile int frameCount = 0;

    /** Frames per second, computed in stop(). */
    public volatile float fps = 0;

    /** Wall-clock timestamp when measurement started. */
    public long startTime = 0;

    /**
     * A second start while running is ignored, so counters are not reset in the middle of a
     * measurement.
     */
    @Override
    public synchronized void start() {
        if (running) {
            return;
        }
        fps = 0;
        startTime = System.currentTimeMillis();
        totalTime = 0;
        maxTime = 0;
        averageTime = 0;
        frameCount = 0;
        slowFrameCount = 0;
        running = true;
    }

    @Override
    public synchronized void beginFrame() {
        if (!running) {
            return;
        }
        frameStart = System.currentTimeMillis();
    }

    @Override
    public synchronized void endFrame() {
        if (!running) {
            return;
        }
        // Measured from the most recent beginFrame.
        long duration = System.currentTimeMillis() - frameStart;
        totalTime += duration;
        frameCount++;
        // The 80 ms threshold is inclusive: a frame of exactly 80 ms counts as slow.
        if (duration >= 80) {
            slowFrameCount++;
        }
        if (duration > maxTime) {
            maxTime = duration;
        }
    }

    @Override
    public synchronized void stop() {
        if (!running) {
            return;
        }
        // Example: 250 ms over 10 frames gives 25. With no frames, 0/0 is NaN, which casts to 0.
        averageTime = (long) (totalTime * 1.0f / frameCount);
        long duration = System.currentTimeMillis() - startTime;
        // Example: 120 frames over 4000 ms gives 30 fps.
        fps = frameCount * 1000.0f / duration;
        running = false;
    }

    @Override
    public long getMaxFrameTime() {
        return maxTime;
    }

    @Override
    public long getAverageFrameTime() {
        return averageTime;
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    @Override
    public int getSlowFrameCount() {
        return slowFrameCount;
    }

    @Override
    public float getFps() {
        return fps;
    }
}
