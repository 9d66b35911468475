package app.events;

import android.content.Context;

import com.alivc.conan.event.AlivcEventReporter;

public class EventReporterFactory {
    /** Null for a null context, so the reporters built on it report nothing. */
    public static AlivcEventReporter createReporter(Context context) {
        return context == null ? null : new AlivcEventReporter(context.getApplicationContext());
    }
}
