/*
 * Holds the mutable state of one editing project: video tracks looked up by name, main and
 * background media clips, overlays, actions, pasters, filters, and playback, volume, canvas and
 * selection settings. Tracks are created on demand, with "primary" as the main track, and
 * setLevelById routes a level to whichever clip or overlay owns an id.
 */
package app.project;

import android.graphics.Color;

import com.aliyun.svideo.sdk.external.struct.CanvasInfo;
import com.aliyun.svideo.sdk.external.struct.PasterDescriptor;
import com.aliyun.svideo.sdk.external.struct.TailWatermark;
import com.aliyun.svideo.sdk.external.struct.effect.ActionBase;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Project {

    public String coverPath;
    public boolean modified;
    public boolean looping;
    public String projectId;
    public String projectName;
    public File folder;
    public final ArrayList<Track> tracks;
    public List<TrackKey> trackKeys = new ArrayList<>();
    public List<OverlayItem> overlays;
    public TrackKey trackKey;
    public ArrayList<ActionBase> actions;
    public List<PasterDescriptor> pasterDescriptors;
    public List<FilterItem> filters;
    public TextStyle defaultTextStyle;
    public int videoWidth;
    public int videoHeight;
    public int timelinePosition = 0;
    public int playbackPosition = 0;
    public int volumeLeft = 50;
    public int volumeRight = 50;
    public int selectedOverlay = -1;
    public int selectedPaster = -1;
    public float scale = 1.0f;
    public int backgroundColor = Color.BLACK;
    public int cropX, cropY, bitrate;
    public CanvasInfo canvasInfo;
    public List<MediaClip> mainClips = new ArrayList<>(), backgroundClips = new ArrayList<>();
    public int overlayVolume = 50;
    public int overlayTrackId;

    public TailWatermark tailWatermark;

    public int revision = 0;

    public Project() {
        tracks = new ArrayList<>();
        overlays = new ArrayList<>();
        pasterDescriptors = new ArrayList<>();
        filters = new ArrayList<>();
        actions = new ArrayList<>();
    }

    /**
     * Searches linearly by name and returns the first match; otherwise it appends a new empty
     * track, so repeated calls with one name return the same track. trackName must not be null.
     */
    public Track getOrCreateTrack(String trackName) {
        Track track = null;
        for (Track it : tracks) {
            if (trackName.equals(it.name)) {
                track = it;
                break;
            }
        }
        if (track == null) {
            track = new Track();
            track.name = trackName;
            tracks.add(track);
        }
        return track;
    }

    public Track getPrimaryTrack() {
        return getOrCreateTrack("primary");
    }

    /**
     * Applies level to the first owner of trackId. It searches primary-track clips (effectLevel),
     * then mainClips and backgroundClips (layer), then the overlay track (overlayVolume). For
     * example, id 7 held by both a primary clip and a main clip sets only the primary clip's
     * effectLevel. Unmatched ids change nothing, though the primary track may be created.
     */
    public void setLevelById(int trackId, int level) {
        for (VideoClip clip : getPrimaryTrack().clips) {
            if (clip.id == trackId) {
                clip.effectLevel = level;
                return;
            }
        }

        for (MediaClip clip : mainClips) {
            if (clip.clipId == trackId) {
                clip.layer = level;
                return;
            }
        }

        for (MediaClip clip : backgroundClips) {
            if (clip.clipId == trackId) {
                clip.layer = level;
                return;
            }
        }

        if (overlayTrackId == trackId) {
            overlayVolume = level;
        }
    }

    /**
     * Creates an empty project.json in dir if it is absent. A failed creation is only printed, and
     * the File is returned either way.
     */
    public static File getProjectFile(File dir) {
        File file = new File(dir, "project.json");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public void addOverlay(OverlayItem info) {
        overlays.add(info);
    }

}
