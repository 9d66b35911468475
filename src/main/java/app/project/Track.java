/*
 * A named list of video clips with a cached totalDuration. updateTotalDuration recomputes it as
 * the sum of each clip's getDuration and must be rerun after the clips change.
 */
package app.project;

import java.util.ArrayList;

public final class Track {
    public String name;
    public long totalDuration;
    /**
     * 每个clip维护关键帧list<KeyFrame>
     */
    public final ArrayList<VideoClip> clips = new ArrayList<>();

    public final void updateTotalDuration() {
        long total = 0;
        for (VideoClip clip : clips) {
            total += clip.getDuration();
        }
        this.totalDuration = total;
    }
}
