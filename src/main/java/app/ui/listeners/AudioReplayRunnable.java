/*
 * Runnable that calls replay() on the AdjustAudioActivity it holds, once per run; it keeps no
 * other state.
 */
package app.ui.listeners;

import com.drararia.drararia.activities.AdjustAudioActivity;

public final class AudioReplayRunnable implements Runnable {
    public final AdjustAudioActivity activity;

    public AudioReplayRunnable(AdjustAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.replay();
    }
}
