/*
 * Exercises the paster controller against a stub native editor whose views map shows what is on
 * screen, and the converter between engine coordinates and a 640-wide UI space. The tests cover an
 * edit cycle that shows, hides, moves and removes a paster, a converter round trip, and centred
 * pasters mirroring between orientations.
 */
package app.paster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aliyun.editor.NativeEditor;
import com.aliyun.svideo.sdk.external.struct.PasterDescriptor;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaster;

import app.events.EditEventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PasterControllerTest {

    /** A paster is shown, hidden while edited, moved, shown again and removed. */
    @Test
    public void editingAPasterHidesAndShowsItsView() {
        NativeEditor editor = new NativeEditor();
        EditEventReporter events = new EditEventReporter(RuntimeEnvironment.getApplication(), "edit-1");
        PasterRenderer renderer = new PasterRenderer(editor, events, 1L);
        EffectPaster paster = new EffectPaster("/pasters/star");
        paster.start = 1000;
        paster.end = 3000;
        PasterControllerImpl controller = new PasterControllerImpl(paster, renderer, false);

        // editCompleted returns 0 and adds the paster's view to the editor.
        assertEquals(0, controller.editCompleted());
        assertEquals(1, editor.views.size());
        // Starting an edit removes the view and reports hidePaster as the first event.
        controller.editStart();
        assertTrue(editor.views.isEmpty());
        assertEquals("hidePaster", events.reporter.events.get(0).args.get("_interface"));

        // Moving the start keeps the length: 3000 − 1000 = 2000, so a start of 5000 gives an end
        // of 7000.
        controller.setPasterStartTime(5000);
        assertEquals(7000, paster.end);
        assertEquals(0, controller.editCompleted());
        // The view shown again holds the paster's path.
        assertEquals("/pasters/star", editor.views.values().iterator().next());

        // Removal clears the editor view and both renderer collections.
        controller.removePaster();
        assertTrue(editor.views.isEmpty());
        assertEquals(0, renderer.pasters.size());
        assertEquals(0, renderer.pasterViews.size());
    }

    /** Engine coordinates go to the 640-wide UI space and back. */
    @Test
    public void converterRoundTripsAPaster() {
        PasterConverter converter = new PasterConverter();
        // Canvas 1280 with a 1080 × 1920 video: width 400 becomes 200, and x 540, the video's
        // horizontal centre, becomes 320, the centre of 640.
        converter.canvasSize = 1280;
        converter.videoWidth = 1080;
        converter.videoHeight = 1920;
        EffectPaster paster = new EffectPaster("/pasters/star");
        paster.width = 400;
        paster.height = 200;
        paster.x = 540;
        paster.y = 960;
        PasterDescriptor descriptor = new PasterDescriptor();
        converter.toDescriptor(paster, descriptor);
        assertEquals(200, descriptor.width, 0);
        assertEquals(320, descriptor.x, 0);

        EffectPaster back = new EffectPaster("/pasters/star");
        // With applyUI true, converting back restores width 400 and the centre 540, 960 exactly.
        converter.applyToPaster(back, descriptor, true);
        assertEquals(400, back.width);
        assertEquals(540, back.x);
        assertEquals(960, back.y);
    }

    /** Without applyUI, a centred paster on a landscape video lands as its mirror on a portrait one. */
    @Test
    public void landscapeAndPortraitCentresMirror() {
        // Paster sides and video sides are swapped between the two calls, so the landscape x must
        // equal the portrait y.
        assertEquals(engine(1920, 1080, 100, 50).x, engine(1080, 1920, 50, 100).y);
    }

    /**
     * Converts a descriptor of the given size centred at 320, 320 on a 640 canvas into engine
     * coordinates for the given video, with applyUI false.
     */
    private static EffectPaster engine(int videoWidth, int videoHeight, float width, float height) {
        PasterConverter converter = new PasterConverter();
        converter.canvasSize = 640;
        converter.videoWidth = videoWidth;
        converter.videoHeight = videoHeight;
        PasterDescriptor descriptor = new PasterDescriptor();
        descriptor.width = width;
        descriptor.height = height;
        descriptor.x = 320;
        descriptor.y = 320;
        EffectPaster paster = new EffectPaster("/pasters/star");
        converter.applyToPaster(paster, descriptor, false);
        return paster;
    }
}
