/*
 * Describes one video clip on a track: source path, in and out points, timeline position, display
 * modes, blur backgrounds, transition and effect keyframes.
 */
package app.project;

import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.effect.BlurBackground;
import com.aliyun.svideo.sdk.external.struct.effect.TransitionBase;

import java.util.ArrayList;
import java.util.List;

public class VideoClip {
    public String videoPath;
    public int id;
    public long inPoint, outPoint;
    public int trackIndex;
    public long timelinePosition;
    public boolean reversed;
    public List<RunningDisplayMode> displayModes = new ArrayList<>();
    public List<BlurBackground> blurBackgrounds = new ArrayList<>();
    public TransitionBase transition;
    public List<EffectKeyframe> keyframes = new ArrayList<>();
    /**
     * Stays -1 until Project.setLevelById assigns a level to this clip's id.
     */
    public int effectLevel = -1;
    public MediaType mediaType = MediaType.ANY_VIDEO_TYPE;
    public int stackOrder = -1;

    /**
     * Length of the used source range: inPoint 1000 and outPoint 4000 give 3000; the result is
     * negative when outPoint precedes inPoint.
     */
    public long getDuration() {
        return outPoint - inPoint;
    }

    @Override
    public String toString() {
        return "[videoFile:" + videoPath + ", duration:" + getDuration() + "]";
    }
}
