/*
 * Click listener for one song entry. It captures the song and its Uri when created and, on click,
 * passes both to the picker activity's returnResult, so each entry needs its own instance.
 */
package app.ui.listeners;

import android.net.Uri;
import android.view.View;

import com.drararia.drararia.activities.SongPickerActivity;
import com.drararia.drararia.data.models.Song;

public final class SongPickClickListener implements View.OnClickListener {
    public final SongPickerActivity activity;
    public final Song song;
    public final Uri uri;

    public SongPickClickListener(SongPickerActivity activity, Song song, Uri uri) {
        this.activity = activity;
        this.song = song;
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        this.activity.returnResult(this.song, this.uri);
    }
}
