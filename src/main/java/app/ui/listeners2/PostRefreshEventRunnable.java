/*
 * Each run posts a new RefreshEvent carrying -1 to the default EventBus; one shared instance.
 */
package app.ui.listeners2;

import app.events.RefreshEvent;

public final class PostRefreshEventRunnable implements Runnable {
    public static final PostRefreshEventRunnable INSTANCE = new PostRefreshEventRunnable();

    @Override
    public final void run() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent(-1));
    }
}
