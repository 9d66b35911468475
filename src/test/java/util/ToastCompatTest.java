/*
 * Shows two messages through ToastCompat.show and checks that the second call returns the same
 * Toast, now showing the newer text.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.Toast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastCompatTest {

    @Test
    public void aSecondMessageReusesTheShownToast() {
        Toast first = ToastCompat.show(RuntimeEnvironment.getApplication(), "Saved");
        Toast second = ToastCompat.show(RuntimeEnvironment.getApplication(), "Uploaded");
        assertSame(first, second);
        // "Uploaded" shows the reused toast took the new text rather than keeping "Saved".
        assertEquals("Uploaded", ShadowToast.getTextOfLatestToast());
    }
}
