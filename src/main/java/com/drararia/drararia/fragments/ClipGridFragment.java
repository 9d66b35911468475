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
import androidx.lifecycle.ViewModel;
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

import h.r.d0;
import h.r.e0;
import h.r.t_2;

import app.ui.ads.BannerAd;
import app.api.ApiService;
import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.events.RefreshEvent;
import app.client.core.data.FilteredClipDataSource;
import app.ui.listeners2.BackClickListener;
import app.ui.listeners2.ClipGridRefreshListener2;
import app.ui.listeners2.ClipIdMapper2;
import app.ui.listeners2.ClipListObserver;
import app.ui.listeners2.ClipOpenClickListener;
import app.ui.listeners2.FeedItemMapper;
import app.ui.listeners2.LayoutSwapListener2;
import app.ui.listeners2.ProgressVisibilityObserver;
import app.ui.listeners2.SongHeaderObserver;
import app.ui.listeners2.SongLoadCallback;
import app.util.CountFormatter;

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

    public ClipGridFragment.ClipViewModel viewModel;
    public MainActivity.MainViewModel mainViewModel;

    public BannerAd bannerAd;
    public Bundle params;
    public boolean adsEnabled;
    public String title;

    public static final int ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional. Without them, params becomes an empty bundle, ads stay off and
        // title stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.params = arguments.getBundle("params");
            this.title = arguments.getString("title");
            this.adsEnabled = requireArguments().getBoolean("ads", false); // Do not show ads by default
            if (this.adsEnabled) {
                // bannerAd stays null when no ad comes back, so onViewCreated checks it as well as
                // adsEnabled.
                Advertisement ad = AppHelpers.advertisement("grid", "banner");
                if (ad != null) {
                    this.bannerAd = new BannerAd(ad);
                }
            }
        }

        if (this.params == null) {
            this.params = new Bundle();
        }

        // params must be complete before the view model is built, because Factory passes it to
        // ClipDataSource. An absent or empty set leaves any "languages" key from the arguments
        // unchanged.
        Set<String> languages = j.x.a.a.b.i.Preferences.getStringSet("preferred_languages", null);
        if (languages != null && !languages.isEmpty()) {
            params.putStringArrayList("languages", new ArrayList<>(languages));
        }

        this.viewModel = new e0(this, new ClipGridFragment.ClipViewModel.Factory(params)).a(ClipGridFragment.ClipViewModel.class);

        this.mainViewModel = new e0(requireActivity()).a(MainActivity.MainViewModel.class);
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
        this.mainViewModel.profileOutdated = true;
        new ClipGridRefreshListener2(this).onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Bundle.getInt returns 0 for a missing key, so only a positive song id starts a fetch.
        int song = this.params.getInt("song");
        if (song > 0) {

            LoadState state = this.viewModel.loadState.d();
            // Runs on every resume. A new request starts only when loadState is neither LOADED nor
            // LOADING, e.g. the initial IDLE. Setting LOADING first stops a second resume from
            // repeating an in-flight request.
            if (state != LoadState.LOADED && state != LoadState.LOADING) {
                this.viewModel.loadState.j(LoadState.LOADING);

                ApiService service = MainApplication.providerRegistry.get(ApiService.class);
                service.getSong(song)
                        .enqueue(new SongLoadCallback(this));
            }

        }

    }

    public final void openRecorder(final Song song, File file) {

        Intent intent = new Intent(requireContext(), RecorderActivity.class);
        intent.putExtra("audio", Uri.fromFile(file));
        intent.putExtra("song", song);

        startActivity(intent);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558603, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Which view gets hidden depends on whether a title was passed
        int inactiveButton;
        // A null or empty title hides 2131362516 and sets no back listener. Otherwise 2131362519
        // is hidden and the title is shown.
        if (TextUtils.isEmpty(this.title)) {

            inactiveButton = 2131362516;
        } else {

            view.findViewById(2131362517).setOnClickListener(new BackClickListener(this));

            ((TextView) view.findViewById(2131362520)).setText(this.title);
            inactiveButton = 2131362519;
        }
        view.findViewById(inactiveButton).setVisibility(View.GONE);

        RecyclerView grid = view.findViewById(2131362214);
        ClipGridFragment.ClipAdapter adapter = new ClipGridFragment.ClipAdapter();
        grid.setAdapter(new m.b.a.a.b(adapter));
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        this.viewModel.clips.observe(getViewLifecycleOwner(), new ClipListObserver(adapter));

        SwipeRefreshLayout swipeRefresh = view.findViewById(2131363054);
        swipeRefresh.setOnRefreshListener(new ClipGridRefreshListener2(this));

        View progress = view.findViewById(2131362372);
        View errorMsg = view.findViewById(2131362653);
        this.viewModel.networkState.observe(getViewLifecycleOwner(), new ProgressVisibilityObserver(this, swipeRefresh, progress, errorMsg));

        View songInfo = view.findViewById(2131363001);
        SimpleDraweeView songIcon = songInfo.findViewById(R.id.icon);
        TextView songTitle = songInfo.findViewById(R.id.title);
        TextView songDuration = songInfo.findViewById(R.id.info);
        View recordBtn = songInfo.findViewById(2131362892);
        View shootBtn = songInfo.findViewById(2131362302);

        this.viewModel.selectedSong.f(getViewLifecycleOwner(), new SongHeaderObserver(this, songInfo, songIcon, songTitle, songDuration, recordBtn, shootBtn));

        // adsEnabled alone is not enough, because no ad may have been returned in onCreate.
        if (this.adsEnabled && this.bannerAd != null) {
            this.bannerAd.load(requireContext(), new LayoutSwapListener2(view));
        }

    }

    /**
     * Inner class so binding can read the fragment's params.
     */
    public class ClipAdapter extends PagedListAdapter<Clip, RecyclerView.ViewHolder> {
        public final ClipGridFragment fragment = ClipGridFragment.this;

        public ClipAdapter() {
            super(new ItemDiffCallback<>(ClipIdMapper2.INSTANCE));
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ClipGridFragment.ClipViewHolder viewHolder = (ClipGridFragment.ClipViewHolder) holder;

            Clip clip = getItem(position);
            viewHolder.likesText.setText(CountFormatter.format(clip.likesCount));

            viewHolder.image.setImageURI(clip.screenshot);
            holder.itemView.setOnClickListener(new ClipOpenClickListener(this, clip));

            // "mine" is tested by presence only; its value is ignored. Both branches set both
            // badges, so a recycled holder never keeps visibility from an earlier bind.
            if (ClipGridFragment.this.params.containsKey("mine")) {

                viewHolder.privateBadge.setVisibility(clip._private ? View.VISIBLE : View.GONE);
                // A clip that is not approved shows the pending badge.
                viewHolder.pendingBadge.setVisibility(clip.approved ? View.GONE : View.VISIBLE);
            } else {

                viewHolder.privateBadge.setVisibility(View.GONE);
                viewHolder.pendingBadge.setVisibility(View.GONE);
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(ClipGridFragment.this.requireContext()).inflate(2131558641, parent, false);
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

            this.image = itemView.findViewById(2131362853);
            this.privateBadge = itemView.findViewById(2131361875);
            this.pendingBadge = itemView.findViewById(2131362311);
            this.likesText = itemView.findViewById(2131362630);

        }
    }

    public static class ClipViewModel extends d0 {

        public final t_2<Song> selectedSong = new t_2<>();
        public final t_2<LoadState> loadState = new t_2<>(LoadState.IDLE);

        public final LiveData<PagedList<Clip>> clips;
        public final LiveData<LoadState> networkState;

        public final FilteredClipDataSource.FilteredClipDataSourceFactory dataSource;

        public ClipViewModel(Bundle params) {
            super();

            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(10)
                    .setPrefetchDistance(10)
                    .setEnablePlaceholders(true)
                    .setInitialLoadSizeHint(3 * 10)
                    .build();

            this.dataSource = new FilteredClipDataSource.FilteredClipDataSourceFactory(params);
            this.networkState = h.b.a.l_2.i_2.L0(this.dataSource.source, FeedItemMapper.INSTANCE);

            this.clips = new LivePagedListBuilder<>(this.dataSource, config)
                    .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                    .build();

        }

        @SuppressWarnings("unchecked")
        public static class Factory implements e0.b {

            public final Bundle args;

            public Factory(Bundle args) {

                this.args = args;
            }

            /**
             * Always returns a ClipViewModel whatever modelClass asks for. Because the cast is
             * unchecked, requesting another class fails with ClassCastException at the caller.
             */
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ClipGridFragment.ClipViewModel(this.args);
            }
        }

    }

}
