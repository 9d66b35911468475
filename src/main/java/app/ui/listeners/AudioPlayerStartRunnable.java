/*
 * Runnable that starts the activity's audioPlayer when run, so whichever thread or handler runs it
 * sets when playback begins.
 */
package app.ui.listeners;

import com.drararia.drararia.activities.AdjustAudioActivity;

public final class AudioPlayerStartRunnable implements Runnable {
    public final AdjustAudioActivity activity;

    public AudioPlayerStartRunnable(AdjustAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.audioPlayer.start();
    }
}
