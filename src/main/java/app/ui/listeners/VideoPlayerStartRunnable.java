/*
 * Runnable that calls start() on the videoPlayer of the AdjustAudioActivity it holds, reading that
 * field at run time, not at construction.
 */
package app.ui.listeners;

import com.drararia.drararia.activities.AdjustAudioActivity;

public final class VideoPlayerStartRunnable implements Runnable {
    public final AdjustAudioActivity activity;

    public VideoPlayerStartRunnable(AdjustAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.videoPlayer.start();
    }
}
