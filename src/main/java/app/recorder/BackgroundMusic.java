package app.recorder;

import android.content.Context;

import com.aliyun.recorder.supply.AliyunIClipManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts recorded so far, which MediaRecorder.finishRecording stitches in order, with the music
 * played under them: its length (durationSec) and where the next part starts in it (seekSec).
 */
public class BackgroundMusic implements AliyunIClipManager {
    public final List<Part> parts = new ArrayList<>();
    public int durationSec;
    public int seekSec;

    public BackgroundMusic(Context context) {
    }

    public static class Part {
        public final String path;

        public Part(String path) {
            this.path = path;
        }
    }
}
