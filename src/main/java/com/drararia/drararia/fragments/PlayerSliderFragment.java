/*
 * Builds a PagedList of clips without placeholders from a PlayerClipDataSource made from the
 * params argument, plus the preferred languages. An AsyncPagedListDiffer feeds that list to a
 * FragmentStateAdapter. Items with negative ids become AdFragment pages; the rest become
 * ClipFragment pages given the clip as JSON. A pull to refresh and each RefreshEvent from the
 * EventBus both run PlayerRefreshListener. The current source's state drives the loading views.
 * When an interstitial config exists, settled page changes stream to SliderAdvanceListener, which
 * is given the fragment, and with it its AdTimer and handler.
 */
package com.drararia.drararia.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;
import androidx.viewpager2.widget.ViewPager2;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Advertisement;
import com.drararia.drararia.data.models.Clip;
import com.google.gson.Gson;
import com.jakewharton.rxbinding4.viewpager2.PageScrollEvent;
import com.jakewharton.rxbinding4.viewpager2.RxViewPager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.ItemDiffCallback;
import app.events.RefreshEvent;
import app.paging.PlayerClipDataSource;
import app.ui.ads.InterstitialAd;
import app.ui.listeners2.AdFragment;
import app.ui.listeners2.ClipFragment;
import app.ui.listeners2.ClipIdMapper;
import app.ui.listeners2.SwipeRefreshLoadingObserver;
import app.ui.listeners2.PlayerClipStateMapper;
import app.ui.listeners2.PlayerRefreshListener;
import app.ui.listeners2.PlayerStateObserver;
import app.ui.listeners2.SliderAdvanceListener;

/**
 * A vertical pager of clips, one ClipFragment a page, paged from the server by the "params"
 * argument (see PlayerClipDataSource); pulling down reloads them. With a "player" interstitial in
 * the advertisement settings, its ad shows after every interval of page events (SliderAdvanceListener);
 * the source's ad pages show as AdFragments.
 */
public class PlayerSliderFragment extends Fragment {

    public static final int INITIAL_POSITION = 0;

    public PlayerViewModel viewModel;
    public SliderArgs sliderArgs;
    public ViewPager2 viewPager;
    /** Counts page events towards the next interstitial, which shows on this handler. */
    public final AdTimer timer = new AdTimer();
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static class AdTimer {
        /**
         * Kept on the fragment, not the view model, so it restarts at 0 whenever the fragment is
         * recreated.
         */
        public int counter;
    }

    /** The arguments: the clip filter and the page to open on. */
    public static class SliderArgs {
        public final Bundle params;
        public final int position;

        public SliderArgs(Bundle arguments) {
            // Missing arguments or a missing "params" bundle fall back to an empty bundle, so
            // params is never null.
            Bundle params = arguments == null ? null : arguments.getBundle("params");
            this.params = params == null ? new Bundle() : params;
            // Defaults to INITIAL_POSITION when the arguments or the key are missing.
            this.position = arguments == null ? INITIAL_POSITION : arguments.getInt("position", INITIAL_POSITION);
        }
    }

    public static class PlayerViewModel extends ViewModel {
        public final PlayerClipDataSource.Factory dataSourceFactory;
        public final LiveData<PagedList<Clip>> clips;
        /** The player's interstitial placement from the advertisement settings, or null. */
        public final Advertisement config = com.facebook.internal.f0.AppHelpers.advertisement("player", "interstitial");

        /**
         * Takes the params, so it can only be built by the custom factory in onCreate; the default
         * factory needs a no-argument constructor.
         */
        public PlayerViewModel(Bundle params) {
            dataSourceFactory = new PlayerClipDataSource.Factory(params);
            // With placeholders off, the list holds only loaded clips, so getItem within the count
            // returns a loaded clip. Pages hold 10 clips.
            clips = new LivePagedListBuilder<>(dataSourceFactory, new PagedList.Config.Builder()
                    .setPageSize(10).setEnablePlaceholders(false).build()).build();
        }
    }

    public class ClipPagerAdapter extends FragmentStateAdapter {
        /**
         * AdapterListUpdateCallback turns the differ's computed changes into this adapter's notify
         * calls. Clips are matched by the id from ClipIdMapper.
         */
        public final AsyncPagedListDiffer<Clip> differ = new AsyncPagedListDiffer<>(new AdapterListUpdateCallback(this),
                new AsyncDifferConfig.Builder<>(new ItemDiffCallback<Clip>(ClipIdMapper.INSTANCE)).build());

        public ClipPagerAdapter() {
            super(PlayerSliderFragment.this);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Bundle arguments = new Bundle();
            // Every negative-id item gets the same adPages from the data source currently in
            // sourceLiveData. A list has loaded by this point, so that source is set.
            if (differ.getItem(position).id < 0) {
                arguments.putParcelable("advertisement", viewModel.dataSourceFactory.sourceLiveData.getValue().adPages);
                AdFragment adPage = new AdFragment();
                adPage.setArguments(arguments);
                return adPage;
            }
            // The clip travels as a Gson JSON string, so the arguments need nothing more than a
            // String.
            arguments.putString("clip", new Gson().toJson(differ.getItem(position)));
            ClipFragment fragment = new ClipFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return differ.getItemCount();
        }

        /** Pages are kept by clip, so a reloaded list makes new pages for clips at new places. */
        @Override
        public long getItemId(int position) {
            // Must agree with containsItem, which FragmentStateAdapter uses to decide which kept
            // page fragments still belong to the list.
            return differ.getItem(position).id;
        }

        /** A page whose clip changed in a reloaded list (its details were edited) shows the new clip. */
        @Override
        public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            // FragmentStateAdapter tags each page fragment "f" plus its item id, so clip 42 is
            // found as "f42".
            Fragment page = getChildFragmentManager().findFragmentByTag("f" + getItemId(position));
            Gson gson = new Gson();
            // Both clips are compared as Gson JSON, so a change in any serialised field counts.
            // Only a page that already has a view is updated in place; others get the clip when
            // they are created.
            if (page instanceof ClipFragment && page.getView() != null
                    && !gson.toJson(differ.getItem(position)).equals(gson.toJson(((ClipFragment) page).clip))) {
                ((ClipFragment) page).clip = differ.getItem(position);
                ((ClipFragment) page).showClip();
            }
        }

        @Override
        public boolean containsItem(long itemId) {
            PagedList<Clip> clips = differ.getCurrentList();
            // A linear scan of the current list, false before any list has arrived. Null entries
            // are skipped.
            return clips != null && clips.stream().anyMatch(clip -> clip != null && clip.id == itemId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sliderArgs = new SliderArgs(getArguments());
        // The preferred languages filter the clips, as in a clip grid.
        Set<String> languages = j.x.a.a.b.i.Preferences.getStringSet("preferred_languages", null);
        // A missing or empty set leaves params as given. Otherwise the set is copied into an
        // ArrayList, since a Bundle stores lists, not sets.
        if (languages != null && !languages.isEmpty()) {
            sliderArgs.params.putStringArrayList("languages", new ArrayList<>(languages));
        }
        // The factory runs only when this fragment has no PlayerViewModel yet. After a rotation
        // the existing one returns, with the params it was built from.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> type) {
                return (T) new PlayerViewModel(sliderArgs.params);
            }
        }).get(PlayerViewModel.class);
        // Registered for the fragment's whole life, not the view's, so refreshes arrive while the
        // view is gone too. onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A clip was uploaded, changed or deleted: the clips load again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Does the same as a pull to refresh.
        new PlayerRefreshListener(this).onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_slider, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.clips_pager);
        ClipPagerAdapter adapter = new ClipPagerAdapter();
        viewPager.setAdapter(adapter);
        SwipeRefreshLayout refresh = view.findViewById(R.id.clips_refresh);
        refresh.setOnRefreshListener(new PlayerRefreshListener(this));
        // Each new PagedList reaches the new adapter through PlayerStateObserver, which is given
        // both the fragment and the adapter.
        viewModel.clips.observe(getViewLifecycleOwner(), new PlayerStateObserver(this, adapter));
        // switchMap follows the current data source's state, so a reload's new source takes over
        // the loading views.
        Transformations.switchMap(viewModel.dataSourceFactory.sourceLiveData, PlayerClipStateMapper.INSTANCE)
                .observe(getViewLifecycleOwner(), new SwipeRefreshLoadingObserver(refresh, view.findViewById(R.id.clips_loading)));
        Runnable showAd = viewModel.config == null ? null : new InterstitialAd(viewModel.config).createShowAction(requireActivity());
        // Trace of the stream below: opening on page 0 seeds position 0, which skip(1) drops.
        // Settling on page 1 then emits position 1, and the listener gets it. Settling on page 1
        // again is dropped by distinctUntilChanged. Mid-scroll events are dropped by the offset
        // filter.
        if (showAd != null) {
            // One event a page change: the settled scroll event of a page other than the last one.
            RxViewPager2.pageScrollEvents(viewPager).filter(event -> event.getPositionOffsetPixels() == 0)
                    .startWithItem(new PageScrollEvent(viewPager, viewPager.getCurrentItem(), 0f, 0))
                    .distinctUntilChanged(PageScrollEvent::getPosition).skip(1)
                    .subscribe(new SliderAdvanceListener(this, showAd));
        }
    }
}
