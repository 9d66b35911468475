// Stand-in for the Aliyun conan event service client, which reports SDK events to the outside service.
// A plain stand-in: it keeps each event in `events` and sends nothing.
package com.alivc.conan.event;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlivcEventReporter {
    /** One reported event: its id, arguments, and the reporter's request id and label at the time. */
    public static final class Event {
        public final int id;
        public final Map<String, String> args;
        public final String requestId, label;

        Event(int id, Map<String, String> args, String requestId, String label) {
            this.id = id;
            this.args = args;
            this.requestId = requestId;
            this.label = label;
        }
    }

    public final List<Event> events = new ArrayList<>();
    private String requestId, label;

    public AlivcEventReporter(Context context) {
    }

    /** Sets the request id. */
    public void h(String requestId) {
        this.requestId = requestId;
    }

    /** Sets the label (the part of the SDK reporting). */
    public void i(String label) {
        this.label = label;
    }

    public synchronized void sendEvent(int id, Map<String, String> args) {
        events.add(new Event(id, args, requestId, label));
    }
}
