/*
 * Checks that an edit reporter holds back events reported while a parse is running until the
 * parse's metadata event goes out, then sends the held one after it, whereas a crop reporter sends
 * its event immediately.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alivc.conan.event.AlivcEventReporter;
import com.duanqu.transcode.NativeParser;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventSenderTest {

    /** Events reported while the parse runs wait for its metadata event; a reporter with no wait sends at once. */
    @Test
    public void eventsWaitForTheRunningParse() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EditEventReporter edit = new EditEventReporter(context, "edit-1");
        // running marks a parse in progress, so setDisplaySize is queued: pending turns true and
        // nothing is sent yet.
        edit.running = true;
        edit.setDisplaySize(720, 1280);
        assertTrue(edit.pending);
        assertTrue(edit.reporter.events.isEmpty());

        File video = new File(context.getCacheDir(), "in.mp4");
        Files.write(video.toPath(), new byte[100]);
        // Parsing the 100-byte file emits event 3056 first, with size 100 and width 0, then
        // releases the queued setDisplaySize as the second event and clears pending.
        new MetadataParseTask(edit, video.getPath(), new NativeParser(), new HashMap<>()).run();
        AlivcEventReporter.Event parsed = edit.reporter.events.get(0);
        assertEquals(3056, parsed.id);
        assertEquals("100", parsed.args.get("size"));
        assertEquals("0", parsed.args.get("width"));
        assertEquals("setDisplaySize", edit.reporter.events.get(1).args.get("_interface"));
        assertFalse(edit.pending);

        CropEventReporter crop = new CropEventReporter(context, "crop-1");
        crop.running = true;
        // The same running flag is set, yet the crop reporter sends at once: exactly one event,
        // labelled crop.
        crop.reportEvent(new HashMap<>());
        assertEquals(1, crop.reporter.events.size());
        assertEquals("crop", crop.reporter.events.get(0).label);
    }
}
