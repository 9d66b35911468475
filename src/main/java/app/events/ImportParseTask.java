/*
 * Fills a caller-supplied map with a media file's size and parser-read properties, then sends that
 * map through the import reporter as event 9001. The map is the caller's own object and is changed
 * in place, so anything already in it is sent as well. The parser passed in is initialised, read,
 * released and disposed before run returns.
 */
package app.events;

import com.duanqu.transcode.NativeParser;

import java.io.File;
import java.util.HashMap;

public class ImportParseTask implements Runnable {
    public final ImportEventReporter owner;
    public final String path;
    public final NativeParser parser;
    public final HashMap info;

    public ImportParseTask(ImportEventReporter importEventReporter, String importFile, NativeParser nativeParser, HashMap infoMap) {
        owner = importEventReporter;
        path = importFile;
        parser = nativeParser;
        info = infoMap;
    }

    @Override
    public void run() {
        File f = new File(path);
        // For a missing file nothing is parsed, and the map is sent exactly as the caller left it.
        if (f.exists()) {
            parser.init(path);

            try {

                info.put("size", String.valueOf(f.length()));
                String width = parser.getValue(6);
                // When the parser returns unknown, the numeric fields store 0 instead, while
                // format below keeps the raw text. A null value throws here and lands in the
                // catch.
                info.put("width", width.equals("unknown")?"0":width);
                String height = parser.getValue(7);
                info.put("height", height.equals("unknown")?"0":height);
                String fps = parser.getValue(13);
                info.put("fps", fps.equals("unknown")?"0":fps);

                String bitrate = parser.getValue(5);
                info.put("bitrate", bitrate.equals("unknown")?"0":bitrate);

                info.put("format", parser.getValue(10));
                String duration = parser.getValue(28);
                info.put("duration", duration.equals("unknown")?"0":duration);

                String videoDuration = parser.getValue(3);
                info.put("videoDuration", videoDuration.equals("unknown")?"0":videoDuration);

                String audioDuration = parser.getValue(18);
                info.put("audioDuration", audioDuration.equals("unknown")?"0":audioDuration);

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

            // Release and dispose come after the try/catch, so they run whether parsing succeeded
            // or an Exception was caught.
            parser.release();
            parser.dispose();
        }

        owner.send(9001, info);
    }
}
