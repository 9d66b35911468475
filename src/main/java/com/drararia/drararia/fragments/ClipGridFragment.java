/*
 * ClipGridFragment turns its arguments into a query bundle, adding the user's preferred languages,
 * and passes it through ClipViewModel.Factory to a FilteredClipDataSource-backed paged list.
 * onViewCreated binds that list, the network state and the selected song to the grid, the
 * swipe-to-refresh control, the empty and loader views, and the song header. onResume loads the
 * song once when params carries a positive "song" id. EventBus registration spans onCreate to
 * onDestroy, and each RefreshEvent marks the shared profile outdated and reloads the grid.
 */
package com.drararia.drararia.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.internal.f0.AppHelpers;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.activities.RecorderActivity;
import com.drararia.drararia.data.models.Advertisement;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.Song;
import com.drararia.drararia.R;

import app.ui.ads.BannerAd;
import app.api.ApiService;
import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.events.RefreshEvent;
import app.client.core.data.FilteredClipDataSource;
import app.ui.listeners2.BackClickListener;
import app.ui.listeners2.ClipGridRefreshListener;
import app.ui.listeners2.ClipIdMapper;
import app.ui.listeners2.ClipListObserver;
import app.ui.listeners2.ClipOpenClickListener;
import app.ui.listeners2.FilteredClipLoadStateMapper;
import app.ui.listeners2.LayoutSwapListener;
import app.ui.listeners2.ProgressVisibilityObserver;
import app.ui.listeners2.SongHeaderObserver;
import app.ui.listeners2.SongLoadCallback;
import app.util.CountFormatter;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Three-column grid of clips paged by FilteredClipDataSource from params. It can show a song header and a
 * banner ad.
 */
public class ClipGridFragment extends Fragment {

    /**
     * Scoped to this fragment through the factory; it survives configuration changes, so params is
     * read only when it is first created.
     */
    public ClipGridFragment.ClipViewModel viewModel;
    /**
     * Activity-scoped and shared, which lets onRefreshEvent flag the profile as outdated for other
     * screens.
     */
    public MainActivity.MainViewModel mainViewModel;

    public BannerAd bannerAd;
    /**
     * Query bundle for the data source. onCreate ensures it is never null afterwards, so onResume
     * and the adapter read it without checks.
     */
    public Bundle params;
    public boolean adsEnabled;
    /**
     * Stays null when there are no arguments; onViewCreated then picks the untitled header branch.
     */
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            this.params = arguments.getBundle("params");
            this.title = arguments.getString("title");
            // A missing "ads" key yields false, so the banner is requested only when a caller asks
            // for it.
            this.adsEnabled = requireArguments().getBoolean("ads", false); // Do not show ads by default
            if (this.adsEnabled) {
                // The helper may return null, in which case bannerAd stays null and onViewCreated
                // skips loading it.
                Advertisement ad = AppHelpers.advertisement("grid", "banner");
                if (ad != null) {
                    this.bannerAd = new BannerAd(ad);
                }
            }
        }

        if (this.params == null) {
            this.params = new Bundle();
        }

        // This runs before the ViewModel lookup, so the data source sees "languages" when the view
        // model is first created. A null or empty set leaves params as passed, and any "languages"
        // key already in params is kept.
        Set<String> languages = j.x.a.a.b.i.Preferences.getStringSet("preferred_languages", null);
        if (languages != null && !languages.isEmpty()) {
            params.putStringArrayList("languages", new ArrayList<>(languages));
        }

        // ViewModelProvider returns the existing ClipViewModel after a recreation, so the factory
        // and this updated params are used only the first time.
        this.viewModel = new ViewModelProvider(this, new ClipGridFragment.ClipViewModel.Factory(params)).get(ClipGridFragment.ClipViewModel.class);

        this.mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
        // Registered here and unregistered in onDestroy, so the fragment receives RefreshEvents
        // for its whole lifetime, even while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A clip was uploaded, changed or deleted: the clips load again, and my profile when it shows again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Set before the reload so the profile is refreshed the next time it is shown.
        this.mainViewModel.profileOutdated = true;
        new ClipGridRefreshListener(this).onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // getInt returns 0 for a missing key, so grids without a song never load a song header.
        int song = this.params.getInt("song");
        if (song > 0) {

            LoadState state = this.viewModel.loadState.getValue();
            // A load starts only from states other than LOADED and LOADING. For example, an IDLE
            // state triggers the request and later resumes skip it, while a failed state retries
            // on the next resume.
            if (state != LoadState.LOADED && state != LoadState.LOADING) {
                // LOADING is posted before the request is enqueued, so another resume while the
                // request is in flight finds LOADING and does not send a duplicate.
                this.viewModel.loadState.postValue(LoadState.LOADING);

                ApiService service = MainApplication.providerRegistry.get(ApiService.class);
                service.getSong(song)
                        .enqueue(new SongLoadCallback(this));
            }

        }

    }

    public final void openRecorder(final Song song, File file) {

        Intent intent = new Intent(requireContext(), RecorderActivity.class);
        // The recording is passed as a file Uri built from the given File, together with the song
        // it belongs to.
        intent.putExtra("audio", Uri.fromFile(file));
        intent.putExtra("song", song);

        startActivity(intent);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clips, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Which view gets hidden depends on whether a title was passed
        int inactiveButton;
        // A null or empty title hides R.id.hdr_logo and sets no back listener. Otherwise R.id.hdr_action
        // is hidden and the title is shown.
        if (TextUtils.isEmpty(this.title)) {

            inactiveButton = R.id.hdr_logo;
        } else {

            // The back listener is set only in the titled branch; in the untitled branch the
            // header has no back action wired here.
            view.findViewById(R.id.hdr_back).setOnClickListener(new BackClickListener(this));

            ((TextView) view.findViewById(R.id.hdr_title)).setText(this.title);
            inactiveButton = R.id.hdr_action;
        }
        view.findViewById(inactiveButton).setVisibility(View.GONE);

        RecyclerView grid = view.findViewById(R.id.clips);
        ClipGridFragment.ClipAdapter adapter = new ClipGridFragment.ClipAdapter();
        // The animation wrapper delegates to adapter, which still receives the paged lists from
        // the observer.
        grid.setAdapter(new ScaleInAnimationAdapter(adapter));
        // Three columns; with the initial load hint of 30, the first load fills about ten rows.
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        // Observers use the view lifecycle, so they detach when the view is destroyed while the
        // fragment and its view model live on.
        this.viewModel.clips.observe(getViewLifecycleOwner(), new ClipListObserver(adapter));

        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new ClipGridRefreshListener(this));

        View emptyView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loader);
        // The observer toggles the refresh spinner, the empty view and the loader from each
        // network state.
        this.viewModel.networkState.observe(getViewLifecycleOwner(), new ProgressVisibilityObserver(this, swipeRefresh, emptyView, loadingView));

        View songInfo = view.findViewById(R.id.song);
        SimpleDraweeView songIcon = songInfo.findViewById(R.id.icon);
        TextView songTitle = songInfo.findViewById(R.id.title);
        TextView songDuration = songInfo.findViewById(R.id.info);
        View recordBtn = songInfo.findViewById(R.id.record);
        View shootBtn = songInfo.findViewById(R.id.duet);

        // The observer gets the whole header and its buttons, so it can fill or hide them whenever
        // a song is set.
        this.viewModel.selectedSong.observe(getViewLifecycleOwner(), new SongHeaderObserver(this, songInfo, songIcon, songTitle, songDuration, recordBtn, shootBtn));

        // Checking both flags matters: bannerAd is non-null only when ads were enabled and an
        // advertisement was found.
        if (this.adsEnabled && this.bannerAd != null) {
            this.bannerAd.load(requireContext(), new LayoutSwapListener(view));
        }

    }

    public class ClipAdapter extends PagedListAdapter<Clip, RecyclerView.ViewHolder> {
        public final ClipGridFragment fragment = ClipGridFragment.this;

        public ClipAdapter() {
            // Diffing uses ClipIdMapper, so items are matched as the same clip through the value
            // it maps them to.
            super(new ItemDiffCallback<>(ClipIdMapper.INSTANCE));
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ClipGridFragment.ClipViewHolder viewHolder = (ClipGridFragment.ClipViewHolder) holder;

            Clip clip = getItem(position);
            viewHolder.likesText.setText(CountFormatter.format(clip.likesCount));

            viewHolder.image.setImageURI(clip.screenshot);
            // A new click listener is created for each bind, so a recycled holder always opens its
            // current clip.
            holder.itemView.setOnClickListener(new ClipOpenClickListener(this, clip));

            // Only the presence of "mine" matters, not its value: own clips show the private badge
            // when _private and the pending badge when not approved.
            if (ClipGridFragment.this.params.containsKey("mine")) {

                viewHolder.privateBadge.setVisibility(clip._private ? View.VISIBLE : View.GONE);
                viewHolder.pendingBadge.setVisibility(clip.approved ? View.GONE : View.VISIBLE);
            } else {

                // Both badges are reset explicitly because holders are recycled and may still show
                // badges from a clip of the user's own grid.
                viewHolder.privateBadge.setVisibility(View.GONE);
                viewHolder.pendingBadge.setVisibility(View.GONE);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(ClipGridFragment.this.requireContext()).inflate(R.layout.item_clip, parent, false);
            return new ClipGridFragment.ClipViewHolder(view);
        }
    }

    public static class ClipViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView image;
        public View privateBadge;
        public View pendingBadge;
        public TextView likesText;

        public ClipViewHolder(View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.preview);
            this.privateBadge = itemView.findViewById(R.id.private_badge);
            // The pending badge field is bound to the draft_badge view.
            this.pendingBadge = itemView.findViewById(R.id.draft_badge);
            this.likesText = itemView.findViewById(R.id.likes_count);

        }
    }

    public static class ClipViewModel extends ViewModel {

        public final MutableLiveData<Song> selectedSong = new MutableLiveData<>();
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

        public final LiveData<PagedList<Clip>> clips;
        public final LiveData<LoadState> networkState;

        public final FilteredClipDataSource.FilteredClipDataSourceFactory dataSourceFactory;

        public ClipViewModel(Bundle params) {
            super();

            // Pages of 10 with a prefetch distance of 10 and an initial load of 30. Placeholders
            // make the list's size cover items that are not loaded yet.
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(10)
                    .setPrefetchDistance(10)
                    .setEnablePlaceholders(true)
                    .setInitialLoadSizeHint(3 * 10)
                    .build();

            this.dataSourceFactory = new FilteredClipDataSource.FilteredClipDataSourceFactory(params);
            // switchMap follows whichever data source the factory created last, so after a refresh
            // invalidates the old source, network state comes from the new one.
            this.networkState = Transformations.switchMap(this.dataSourceFactory.source, FilteredClipLoadStateMapper.INSTANCE);

            // Pages are fetched on the IO executor, while LiveData still delivers each PagedList
            // on the main thread.
            this.clips = new LivePagedListBuilder<>(this.dataSourceFactory, config)
                    .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                    .build();

        }

        @SuppressWarnings("unchecked")
        public static class Factory implements ViewModelProvider.Factory {

            public final Bundle args;

            public Factory(Bundle args) {

                this.args = args;
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // modelClass is ignored and a ClipViewModel is always built from args, so this
                // factory fits only get(ClipViewModel.class).
                return (T) new ClipGridFragment.ClipViewModel(this.args);
            }
        }

    }

}
