package app.media;

import android.media.MediaMetadataRetriever;

import app.events.EventSender;
import app.exportconfig.ExportConfig;

/**
 * What a MediaProbeTask probes: the export whose output file it reads, the retriever it reads it
 * with, where it sends the result, and the log id its errors go to.
 */
public class ProbeInput {
    public final ExportConfig request;
    public final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    public final EventSender sender;
    public final long timestamp;

    public ProbeInput(ExportConfig request, EventSender sender, long timestamp) {
        this.request = request;
        this.sender = sender;
        this.timestamp = timestamp;
    }
}
