package app.events;

/**
 * Posted on the event bus when a list must reload; position -1 means the whole list.
 */
public class RefreshEvent {
    public final int position;

    public RefreshEvent() {
        this(-1);
    }

    public RefreshEvent(int position) {
        this.position = position;
    }
}
