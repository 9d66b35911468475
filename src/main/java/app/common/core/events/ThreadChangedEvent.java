package app.common.core.events;

/**
 * Posted on the EventBus when a thread gets a new message; that thread's chat reloads.
 */
public class ThreadChangedEvent {
    public final int threadId;

    public ThreadChangedEvent(int threadId) {
        this.threadId = threadId;
    }
}
