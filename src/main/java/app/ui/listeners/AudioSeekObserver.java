package app.ui.listeners;

import com.drararia.drararia.activities.AdjustAudioActivity;

public final class AudioSeekObserver implements h.r.u_2 {
    public final AdjustAudioActivity activity;

    public AudioSeekObserver(AdjustAudioActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.pausePlayback();
        // While playing, each seek pushes the restart back 250 ms. Rapid seeks therefore start
        // playback only once, after they stop.
        if (this.activity.state.playing) {
            this.activity.handler.removeCallbacks(this.activity.replayRunnable);
            this.activity.handler.postDelayed(this.activity.replayRunnable, 250);
        }
    }
}
