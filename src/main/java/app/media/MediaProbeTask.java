/*
 * Once an output file exists, collects its size, elapsed time, path and metadata into a
 * short-keyed map and sends it as event 8004 through the probe's sender. Metadata comes from the
 * probe's MediaMetadataRetriever, except frame rate, which a utility reads from the same path. A
 * missing file or a null sender means nothing is sent.
 */
package app.media;

import android.media.MediaMetadataRetriever;

import com.aliyun.common.utils.MediaUtil;

import app.events.EventSender;

import java.io.File;
import java.util.HashMap;

/**
 * 媒体探测任务
 */
public class MediaProbeTask implements Runnable {
    public final ProbeInput probe;
    /**
     * System.nanoTime reading taken by the caller; only differences against later nanoTime
     * readings are meaningful.
     */
    public final long startNanos;

    public MediaProbeTask(ProbeInput probe, long nanos) {
        this.probe = probe;
        startNanos = nanos;
    }

    @Override
    public void run() {
        File f = new File(probe.request.outputPath);
        if (f.exists()) {
            HashMap<String, String> info = new HashMap<>();

            try {

                info.put("sz", String.valueOf(f.length()));
                // Dividing nanoseconds by 1000 gives microseconds, so 2,500,000 ns elapsed is
                // stored as 2500.
                info.put("tc", String.valueOf((System.nanoTime() - startNanos) / 1000L));
                info.put("op", probe.request.outputPath);
                probe.retriever.setDataSource(f.getPath());
                // The text 000 is appended rather than multiplied in, so a reported 1500 becomes
                // 1500000. The same total duration also fills adr and vdr below, and the mime type
                // fills both cc and fm.
                info.put("dr", probe.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) + "000");
                info.put("wd", probe.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                info.put("ht", probe.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                info.put("cc", probe.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
                info.put("fm", probe.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
                info.put("br", probe.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                info.put("fps", String.valueOf(MediaUtil.getFrameRate(probe.request.outputPath)));
                info.put("adr", probe.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) + "000");
                info.put("vdr", probe.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) + "000");

            } catch (Exception e) {
                // Size, elapsed time and path were stored before the retriever ran, so they
                // survive a failure; only the metadata fields fall back.
                info.put("dr", "0");
                info.put("wd", "0");
                info.put("ht", "0");
                info.put("cc", "unknown");
                info.put("fm", "unknown");
                info.put("br", "0");
                info.put("fps", "0");
                info.put("adr", "0");
                info.put("vdr", "0");
            }

            EventSender sender = probe.sender;
            if (sender != null)
                sender.send(8004, info);
        }
    }

}
