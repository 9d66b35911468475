package app.ui.listeners2;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.drararia.drararia.activities.SongPickerActivity;
import com.drararia.drararia.data.models.Song;
import com.drararia.drararia.fragments.ClipGridFragment;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows the song that a grid's clips use above the grid: its cover, title and length. The header
 * stays hidden while there is no song. Its record and shoot buttons fetch the song's sound and open
 * the recorder with it.
 */
public final class SongHeaderObserver implements Observer<Song> {
    public final ClipGridFragment fragment;
    public final View header;
    public final SimpleDraweeView icon;
    public final TextView title;
    public final TextView duration;
    public final View recordButton;
    public final View shootButton;

    public SongHeaderObserver(ClipGridFragment fragment, View header, SimpleDraweeView icon, TextView title,
                              TextView duration, View recordButton, View shootButton) {
        this.fragment = fragment;
        this.header = header;
        this.icon = icon;
        this.title = title;
        this.duration = duration;
        this.recordButton = recordButton;
        this.shootButton = shootButton;
    }

    @Override
    public void onChanged(Song song) {
        header.setVisibility(song == null ? View.GONE : View.VISIBLE);
        if (song != null) {
            icon.setImageURI(song.cover);
            title.setText(song.title);
            duration.setText(DateUtils.formatElapsedTime(song.duration));
            View.OnClickListener record = view -> SongPickerActivity.fetchSound(fragment.requireContext(), song,
                    file -> fragment.openRecorder(song, file), () -> {
                    });
            recordButton.setOnClickListener(record);
            shootButton.setOnClickListener(record);
        }
    }
}
