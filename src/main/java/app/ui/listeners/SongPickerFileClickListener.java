package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.SongPickerActivity;

/**
 * Opens a picker for audio files.
 */
public final class SongPickerFileClickListener implements View.OnClickListener {

    public final SongPickerActivity activity;

    public SongPickerFileClickListener(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The result comes back under request code 60607.
        activity.startActivityForResult(com.facebook.internal.f0.AppHelpers.documentPickerIntent(activity, new String[]{"audio/*"}), 60607);
    }

}
