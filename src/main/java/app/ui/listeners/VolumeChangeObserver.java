/*
 * Applies each observed volume value to both channels of the activity's audio player, dividing by
 * 100, so an observed 75 sets left and right to 0.75.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.drararia.drararia.activities.AdjustAudioActivity;

public final class VolumeChangeObserver implements Observer {
    public final AdjustAudioActivity activity;

    public VolumeChangeObserver(AdjustAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        this.activity.audioPlayer.setVolume(((Float) obj).floatValue() / 100.0f, ((Float) obj).floatValue() / 100.0f);
    }
}
