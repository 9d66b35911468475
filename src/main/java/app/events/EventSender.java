package app.events;

import com.alivc.conan.event.AlivcEventReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sends one part of the SDK's events through its reporter (none without one). While a parse runs
 * (running) in the first timeoutMillis after the sender starts, reportEvent holds events back
 * (pending) until flush, so the parse's own event goes first.
 */
public class EventSender {
    /** Id of an event that records a call of the SDK's API, named by its "_interface" argument. */
    public static final int INTERFACE_EVENT = 0;

    public AlivcEventReporter reporter;
    public long timeoutMillis;
    public volatile boolean running;
    public volatile boolean pending;
    private final long startTime = System.currentTimeMillis();
    private final List<HashMap<String, String>> held = new ArrayList<>();

    public long getStartTime() {
        return startTime;
    }

    public void send(int eventId, HashMap<String, String> args) {
        if (reporter != null) {
            reporter.sendEvent(eventId, args);
        }
    }

    public void send(HashMap<String, String> args) {
        send(INTERFACE_EVENT, args);
    }

    public synchronized void reportEvent(HashMap<String, String> args) {
        if (running && System.currentTimeMillis() - startTime < timeoutMillis) {
            held.add(args);
            pending = true;
        } else {
            send(args);
        }
    }

    /** Sends the held events in order. */
    public synchronized void flush() {
        for (HashMap<String, String> args : held) {
            send(args);
        }
        held.clear();
        pending = false;
    }
}
