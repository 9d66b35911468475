/*
 * Each change of the observed value pauses the activity's playback and, if the activity's state
 * reports playing, schedules the activity's replay task to run 250 ms later.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.drararia.drararia.activities.AdjustAudioActivity;

public final class AudioSeekObserver implements Observer {
    public final AdjustAudioActivity activity;

    public AudioSeekObserver(AdjustAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.pausePlayback();
        if (this.activity.state.playing) {
            // Removing before posting keeps at most one pending replay, so rapid changes restart
            // the 250 ms wait instead of queuing several replays.
            this.activity.handler.removeCallbacks(this.activity.replayRunnable);
            this.activity.handler.postDelayed(this.activity.replayRunnable, 250);
        }
    }
}
