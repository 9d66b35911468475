/*
 * Mutable record of a display mode id and kind with its start time and duration, set once through
 * the constructor.
 */
package app.project;

public class RunningDisplayMode {
    public int modeId;
    public int displayMode;
    public long startTimeMillis;
    public long durationMillis;

    public RunningDisplayMode(int modeId,
                              int displayMode,
                              long startTimeMillis,
                              long durationMillis) {
        this.modeId = modeId;
        this.displayMode = displayMode;
        this.startTimeMillis = startTimeMillis;
        this.durationMillis = durationMillis;
    }

    /**
     * The labels use prefixed names that differ from the field names, and mStreamId is always
     * printed as 0.
     */
    @Override
    public String toString() {
        return "RunningDisplayMode{" +
                "mId=" + modeId +
                ", mDisplayMode=" + displayMode +
                ", mStartTimeMills=" + startTimeMillis +
                ", mDurationMills=" + durationMillis +
                ", mStreamId=" + 0 +
                '}';
    }
}
