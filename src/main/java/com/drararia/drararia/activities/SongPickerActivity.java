/*
 * Lists the server's songs in pages of 10, filtered by the search query and the checked sections,
 * and returns the chosen song with a local copy of its sound. The ViewModel holds the query and
 * section ids, and a change to either calls the refresh listener. Each data source the factory
 * builds reads those values when it is created. Tapping a song downloads its audio into the cache,
 * after which its use button passes the song and file URI to returnResult. A device file picked
 * under request 60607 is returned with a null song.
 */
package com.drararia.drararia.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiService;
import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.common.PageSource;
import app.data.SongDataSource;
import app.ui.listeners.CollapseSheetClickListener;
import app.ui.listeners.FinishSongPickerClickListener;
import app.ui.listeners.PageSourceLoadStateMapper;
import app.ui.listeners.SearchTextObserver;
import app.ui.listeners.SongPickClickListener;
import app.ui.listeners.SongPickerCheckedListener;
import app.ui.listeners.SongPickerFileClickListener;
import app.ui.listeners.SongPickerListObserver;
import app.ui.listeners.SongPickerObserver;
import app.ui.listeners.SongPickerRefreshListener;
import app.ui.listeners.SongSectionIdExtractor;
import app.utils.MediaFiles;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Song;
import com.drararia.drararia.data.models.SongSection;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Picks the song for a recording: the server's songs, searched by the query and narrowed to the
 * sections checked in the sheet, or an audio file from the device. A tapped song's sound is
 * downloaded first; its "use" button then hands the song and the local sound back (RESULT_OK with
 * "song" and "audio"). A picked file comes back copied, without a song.
 */
public class SongPickerActivity extends AppCompatActivity {

    /** No song is being downloaded. */
    public static final int NONE = -1;

    public SongPickerViewModel viewModel;

    /**
     * Kept across configuration changes, so the query, section choice and loaded pages survive a
     * rotation.
     */
    public static class SongPickerViewModel extends ViewModel {
        public final MutableLiveData<String> query = new MutableLiveData<>();
        /**
         * Starts as an empty list rather than null, so the first contains check and the first copy
         * in the factory both have a list.
         */
        public final MutableLiveData<List<Integer>> selectedSectionIds = new MutableLiveData<>(new ArrayList<>());
        public final PageSource.Factory<Song> dataSourceFactory = new PageSource.Factory<>(
                () -> new SongDataSource(query.getValue(), new ArrayList<>(selectedSectionIds.getValue())));
        /**
         * The paged list is rebuilt from a new source each time the current source is invalidated.
         */
        public final LiveData<PagedList<Song>> songs = new LivePagedListBuilder<>(dataSourceFactory, 10).build();
        /**
         * Sections are paged the same way, but their source does not depend on the query or the
         * selected sections.
         */
        public final LiveData<PagedList<SongSection>> sections = new LivePagedListBuilder<>(new PageSource.Factory<>(
                () -> new PageSource<>(page -> MainApplication.providerRegistry.get(ApiService.class)
                        .getSongSections(null, page))), 10).build();
    }

    /**
     * Each row's button appears while that song's sound is downloading and becomes the use button
     * once a local copy is stored.
     */
    public class SongAdapter extends PagedListAdapter<Song, RecyclerView.ViewHolder> {
        /** The local copy of each downloaded song's sound, by song id. */
        private final Map<Integer, Uri> downloaded = new HashMap<>();
        /**
         * The id of the song whose download started last, or NONE.
         */
        private int downloading = NONE;

        public SongAdapter() {
            // Items are compared through their song id.
            super(new ItemDiffCallback<>(new ItemDiffCallback.IdExtractor() {
                @Override
                public Object extractId(Object item) {
                    return ((Song) item).id;
                }
            }));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Song song = getItem(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(song.title + "\n" + song.artist);
            TextView use = holder.itemView.findViewById(R.id.use);
            Uri audio = downloaded.get(song.id);
            // For example, while song 7 downloads, downloading is 7 and the button reads please
            // wait with no click action. Once done, downloaded holds 7's file and the button reads
            // use.
            use.setVisibility(audio != null || downloading == song.id ? View.VISIBLE : View.GONE);
            use.setText(audio != null ? R.string.song_picker_use : R.string.please_wait);
            // A null listener clears any listener a recycled row still carries from another song.
            use.setOnClickListener(audio != null ? new SongPickClickListener(SongPickerActivity.this, song, audio) : null);
            // Tapping a row always starts a download, even when that song's sound is already
            // stored; a new copy replaces the stored URI.
            holder.itemView.setOnClickListener(view -> download(song));
        }

        /** Fetches the song's sound into the cache, then shows its "use" button. */
        private void download(Song song) {
            downloading = song.id;
            // The whole list is redrawn because the row that was downloading before may be
            // anywhere and must update too.
            notifyDataSetChanged();
            fetchSound(SongPickerActivity.this, song, file -> {
                downloaded.put(song.id, Uri.fromFile(file));
                downloading = NONE;
                notifyDataSetChanged();
            }, () -> {
                // Cleared on failure as well as success, so no row is left showing please wait.
                downloading = NONE;
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Fetches a song's sound into the cache with FileDownloader: done gets the file; on a failure,
     * failed runs and a toast tells why.
     */
    public static void fetchSound(Context context, Song song, Consumer<File> done, Runnable failed) {
        // The cache file takes the extension found in the audio URL, so a URL ending in track.mp3
        // gives a file ending in .mp3.
        File file = MediaFiles.createFile(context.getCacheDir(), "." + MimeTypeMap.getFileExtensionFromUrl(song.audio));
        FileDownloader.getImpl().create(song.audio).setPath(file.getAbsolutePath()).setListener(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                done.accept(file);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                failed.run();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }).start();
    }

    /** The sections, each checked while the songs are narrowed to it. */
    public class SectionAdapter extends PagedListAdapter<SongSection, RecyclerView.ViewHolder> {
        public final SongPickerActivity activity = SongPickerActivity.this;

        public SectionAdapter() {
            super(new ItemDiffCallback<>(SongSectionIdExtractor.instance));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a plain CheckBox created in code, with no layout file.
            return new RecyclerView.ViewHolder(new CheckBox(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SongSection section = getItem(position);
            CheckBox box = (CheckBox) holder.itemView;
            // The listener is removed before setChecked, so restoring a recycled box does not fire
            // the old section's listener and change the selection.
            box.setOnCheckedChangeListener(null);
            box.setText(section.name);
            box.setChecked(viewModel.selectedSectionIds.getValue().contains(section.id));
            box.setOnCheckedChangeListener(new SongPickerCheckedListener(this, section));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_picker);
        viewModel = new ViewModelProvider(this).get(SongPickerViewModel.class);
        findViewById(R.id.close).setOnClickListener(new FinishSongPickerClickListener(this));
        findViewById(R.id.file).setOnClickListener(new SongPickerFileClickListener(this));
        // skipInitialValue drops the event emitted on subscription, so only real edits reach the
        // query.
        RxTextView.afterTextChangeEvents(findViewById(R.id.search)).skipInitialValue().subscribe(new SearchTextObserver(this));

        SongAdapter songs = new SongAdapter();
        ((RecyclerView) findViewById(R.id.songs)).setAdapter(songs);
        viewModel.songs.observe(this, new SongPickerObserver(songs));
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        SongPickerRefreshListener refreshListener = new SongPickerRefreshListener(this);
        refresh.setOnRefreshListener(refreshListener);
        // switchMap follows whichever data source the factory made last, so the spinner shows
        // while the current source is loading.
        Transformations.switchMap(viewModel.dataSourceFactory.sourceLiveData, PageSourceLoadStateMapper.instance)
                .observe(this, state -> refresh.setRefreshing(state == LoadState.LOADING));
        // A new query or section choice reloads the songs.
        viewModel.query.observe(this, query -> refreshListener.onRefresh());
        // Because the id list starts with a value, this observer also fires once at startup and
        // triggers a refresh; query has no value yet, so its observer does not.
        viewModel.selectedSectionIds.observe(this, ids -> refreshListener.onRefresh());

        SectionAdapter sections = new SectionAdapter();
        ((RecyclerView) findViewById(R.id.sections)).setAdapter(sections);
        viewModel.sections.observe(this, new SongPickerListObserver(sections));
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(findViewById(R.id.sections_sheet));
        // The sections sheet opens fully when the expand button is tapped.
        findViewById(R.id.sections_expand).setOnClickListener(view -> sheet.setState(BottomSheetBehavior.STATE_EXPANDED));
        findViewById(R.id.sections_done).setOnClickListener(new CollapseSheetClickListener(sheet));
    }

    /** An audio file picked on the device (60607) is copied into the cache and handed back. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60607 && resultCode == RESULT_OK) {
            // The URI returned points to the cached copy, not the picked content URI, and the null
            // song marks a file from the device.
            returnResult(null, Uri.fromFile(MediaFiles.copyUriToFile(this, data.getData(), ".audio")));
        }
    }

    public void returnResult(Song song, Uri audio) {
        // With a null song the "song" extra is null, so the recorder labels its song button with
        // the file's last path segment instead of a title.
        setResult(RESULT_OK, new Intent().putExtra("song", song).putExtra("audio", audio));
        finish();
    }
}
