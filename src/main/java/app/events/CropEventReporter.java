/*
 * Sets up a crop event reporter. When the factory returns one, the reporter gets the request id
 * and the tag crop.
 */
package app.events;

import android.content.Context;

public class CropEventReporter extends EventSender {
    public CropEventReporter(Context context, String requestId) {
        reporter = EventReporterFactory.createReporter(context);
        if (reporter != null) {
            reporter.h(requestId);
            reporter.i("crop");
        }
    }
}
