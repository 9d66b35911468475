/*
 * Sets up an import event reporter. When the factory returns one, it receives the request id and
 * the tag import; no timeout is set here.
 */
package app.events;

import android.content.Context;

public class ImportEventReporter extends EventSender {
    public static final String TAG = "j.e.e.b.g";

    public ImportEventReporter(Context context, String requestId) {
        reporter = EventReporterFactory.createReporter(context);
        if (reporter != null) {
            reporter.h(requestId);
            reporter.i("import");
        }
    }
}
