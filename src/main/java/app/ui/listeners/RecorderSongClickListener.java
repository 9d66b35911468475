/*
 * Opens the song picker only while the session has no recordings. Once a recording exists it shows
 * a toast instead: the select-locked message when no song is set, and the change-locked message
 * otherwise.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.RecorderActivity;
import com.drararia.drararia.activities.SongPickerActivity;

public final class RecorderSongClickListener implements View.OnClickListener {

    public final RecorderActivity activity;

    public RecorderSongClickListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.session.recordings.isEmpty()) {
            // Request code 60606 marks this result when it comes back to the activity.
            activity.startActivityForResult(new Intent(activity, SongPickerActivity.class), 60606);
        } else {
            Toast.makeText(activity, activity.session.song == null ? R.string.message_song_select_locked : R.string.message_song_change_locked, Toast.LENGTH_SHORT).show();
        }
    }

}
