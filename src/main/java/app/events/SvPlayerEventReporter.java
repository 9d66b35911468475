/*
 * Sets up an event reporter tagged svplayer with the request id when the factory returns one, and
 * sets a 3000 ms timeout.
 */
package app.events;

import android.content.Context;

public class SvPlayerEventReporter extends EventSender {
    public SvPlayerEventReporter(Context context, String requestId) {
        reporter = EventReporterFactory.createReporter(context);
        if (reporter != null) {
            reporter.h(requestId);
            reporter.i("svplayer");
        }

        this.timeoutMillis = 3 * 1000;
    }
}
