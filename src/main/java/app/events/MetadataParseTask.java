/*
 * Gathers a media file's size and parser-read properties into a caller-supplied map and sends it
 * through the edit reporter as event 3056. It then clears the reporter's running flag and calls
 * flush if the pending flag is set. The map is changed in place. The parser is released and
 * disposed before run ends.
 */
package app.events;

import com.duanqu.transcode.NativeParser;

import java.io.File;
import java.util.HashMap;

public class MetadataParseTask implements Runnable {
    public final EditEventReporter owner;
    public final String path;
    public final NativeParser parser;
    public final HashMap info;

    public MetadataParseTask(EditEventReporter editEventReporter, String importFile, NativeParser nativeParser, HashMap infoMap) {
        owner = editEventReporter;
        path = importFile;
        parser = nativeParser;
        info = infoMap;
    }

    @Override
    public void run() {
        File f = new File(path);
        if (f.exists()) {
            parser.init(path);

            try {

                info.put("size", String.valueOf(f.length()));
                String width = parser.getValue(6);
                // Calling equals on the constant means a null from the parser is stored as null
                // instead of throwing, unlike the receiver-side check in the import task.
                info.put("width", "unknown".equals(width)?"0":width);
                String height = parser.getValue(7);
                info.put("height", "unknown".equals(height)?"0":height);
                String fps = parser.getValue(13);
                info.put("fps", "unknown".equals(fps)?"0":fps);

                String bitrate = parser.getValue(5);
                info.put("bitrate", "unknown".equals(bitrate)?"0":bitrate);

                info.put("format", parser.getValue(10));
                String duration = parser.getValue(28);
                info.put("duration", "unknown".equals(duration)?"0":duration);

                String videoDuration = parser.getValue(3);
                info.put("videoDuration", "unknown".equals(videoDuration)?"0":videoDuration);

                String audioDuration = parser.getValue(18);
                info.put("audioDuration", "unknown".equals(audioDuration)?"0":audioDuration);

            } catch (Exception e) {
                info.put("width", "0");
                info.put("height", "0");
                info.put("fps", "0");

                info.put("bitrate", "0");

                info.put("format", "unknown");
                info.put("duration", "0");

                info.put("videoDuration", "0");
                info.put("audioDuration", "0");
            }

            parser.release();
            parser.dispose();
        }

        owner.send(3056, info);

        // Running is cleared before pending is checked, and this step runs even when the file is
        // missing.
        owner.running = false;
        if (owner.pending)
            owner.flush();
    }
}
