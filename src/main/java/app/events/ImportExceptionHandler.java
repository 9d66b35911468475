/*
 * Uncaught-exception callback for import work; the constructor keeps no reference and the callback
 * body is empty.
 */
package app.events;

public class ImportExceptionHandler implements Thread.UncaughtExceptionHandler {

    public ImportExceptionHandler(ImportEventReporter importEventReporter) {
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
    }
}
