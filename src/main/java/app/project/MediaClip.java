/*
 * Mutable record of a media clip: path, id, timeline and source times, layer, visibility and
 * keyframes. Equality depends on clipId alone.
 */
package app.project;

import java.util.ArrayList;
import java.util.List;

public class MediaClip {
    public String path;
    public int clipId;
    public long startTime, endTime;
    public long sourceStart, sourceEnd;
    public int layer;
    public boolean visible;
    public List<EffectKeyframe> keyframes = new ArrayList<>();

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MediaClip && clipId == ((MediaClip)obj).clipId;
    }
}
