package app.core.main.events;

/**
 * Posted on the EventBus when a message arrives; the conversations list reloads.
 */
public class MessageEvent {
}
