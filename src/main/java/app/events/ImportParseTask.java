package app.events;

import com.duanqu.transcode.NativeParser;

import java.io.File;
import java.util.HashMap;

public class ImportParseTask implements Runnable {
    public final ImportEventReporter owner;
    public final String path;
    public final NativeParser parser;
    public final HashMap info;

    /**
     * info belongs to the caller and is filled in place.
     */
    public ImportParseTask(ImportEventReporter importEventReporter, String importFile, NativeParser nativeParser, HashMap infoMap) {
        owner = importEventReporter;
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
                String wd = parser.getValue(6);
                // equals throws on a null value, and the catch then resets every key except size.
                info.put("width", wd.equals("unknown")?"0":wd);
                String ht = parser.getValue(7);
                info.put("height", ht.equals("unknown")?"0":ht);
                String fps = parser.getValue(13);
                info.put("fps", fps.equals("unknown")?"0":fps);

                String bt = parser.getValue(5);
                info.put("bitrate", bt.equals("unknown")?"0":bt);

                // format is stored as returned, including "unknown".
                info.put("format", parser.getValue(10));
                String dr = parser.getValue(28);
                info.put("duration", dr.equals("unknown")?"0":dr);

                String vdr = parser.getValue(3);
                info.put("videoDuration", vdr.equals("unknown")?"0":vdr);

                String adr = parser.getValue(18);
                info.put("audioDuration", adr.equals("unknown")?"0":adr);

            } catch (Exception e) {
                // size was written first and keeps its value here.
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

        // Sent even when the file is missing; unlike MetadataParseTask, no running or pending
        // state is touched.
        owner.send(9001, info);
    }
}
