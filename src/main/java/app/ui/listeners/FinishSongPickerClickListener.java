/*
 * Click handler that finishes the song picker activity, closing that screen whichever view was
 * clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.SongPickerActivity;

public final class FinishSongPickerClickListener implements View.OnClickListener {
    public final SongPickerActivity activity;

    public FinishSongPickerClickListener(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
