/*
 * Implements every FrameTimer call as empty, so a caller can time frames without first checking
 * whether timing is on.
 */
package app.recorder.timing;

/**
 * A {@link FrameTimer} that measures nothing, for a stage that is not timed.
 */
public class NoOpFrameTimer implements FrameTimer {
    @Override
    public void start() {
    }

    @Override
    public void beginFrame() {
    }

    @Override
    public void endFrame() {
    }

    @Override
    public void stop() {
    }

    /**
     * Every statistic below returns zero, however many frames were begun or ended.
     */
    @Override
    public long getMaxFrameTime() {
        return 0;
    }

    @Override
    public long getAverageFrameTime() {
        return 0;
    }

    @Override
    public int getFrameCount() {
        return 0;
    }

    @Override
    public int getSlowFrameCount() {
        return 0;
    }

    @Override
    public float getFps() {
        return 0;
    }
}
