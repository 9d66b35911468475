package app.animation;

/**
 * One block of a paster's animation: its frames and its time span.
 */
public class AnimationBlock {
    public final int startFrame, endFrame, startTime, endTime, repeat;

    public AnimationBlock(int startFrame, int endFrame, int startTime, int endTime, int repeat) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.startTime = startTime;
        this.endTime = endTime;
        this.repeat = repeat;
    }
}
