package app.ui.listeners2;

import android.text.format.DateUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.drararia.drararia.data.models.Song;
import com.drararia.drararia.fragments.ClipGridFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import app.utils.MediaFiles;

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
            View.OnClickListener record = view -> record(song);
            recordButton.setOnClickListener(record);
            shootButton.setOnClickListener(record);
        }
    }

    private void record(Song song) {
        File file = MediaFiles.createFile(fragment.requireContext().getCacheDir(), "." + MimeTypeMap.getFileExtensionFromUrl(song.audio));
        FileDownloader.getImpl().create(song.audio).setPath(file.getAbsolutePath()).setListener(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                fragment.openRecorder(song, file);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Toast.makeText(fragment.requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }).start();
    }
}
