/*
 * Applies the adjusted volume value to the activity's second audio player, if one exists yet.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.drararia.drararia.activities.AdjustAudioActivity;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
@AllArgsConstructor
public final class VolumeObserver implements Observer<Float> {

    AdjustAudioActivity activity;

    @Override
    public void onChanged(Float volume) {

        if (activity.secondAudioPlayer != null) {
            // The value is divided by 100 and used for both channels: 50 gives 0.5 left and right.
            activity.secondAudioPlayer.setVolume(volume / 100, volume / 100);
        }
    }
}
