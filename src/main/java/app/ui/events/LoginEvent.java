package app.ui.events;

/**
 * An event-bus event type: once the user is logged in, LoginClickListener removes a sticky one.
 */
public final class LoginEvent {
}
