/*
 * Uncaught-exception callback for edit work; its constructor and callback both have empty bodies.
 */
package app.events;

public class EditExceptionHandler implements Thread.UncaughtExceptionHandler {

    public EditExceptionHandler(EditEventReporter editEventReporter) {
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
    }
}
