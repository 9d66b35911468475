package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.drararia.drararia.activities.AdjustAudioActivity;

/**
 * Applies each volume change to the activity. While it plays, it also reschedules replay.
 */
public final class AudioVolumeObserver implements Observer {
    public final AdjustAudioActivity activity;

    public AudioVolumeObserver(AdjustAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.applyVolume();
        if (activity.state.playing) {
            activity.handler.removeCallbacks(activity.replayRunnable);
            // Removing first keeps a single pending replay, so a burst of changes replays once,
            // 250 ms after the last one.
            activity.handler.postDelayed(activity.replayRunnable, 250);
        }
    }
}
