/*
 * Shows the discover screen: a vertical list of clip sections, each with its own horizontal paged
 * list of clips, plus a challenges carousel and an optional banner ad. DiscoverViewModel holds the
 * paged sections with their load state, and the challenges list with a separate load state.
 * onResume requests the challenges only when that state is neither LOADED nor LOADING, and a
 * callback object takes the reply. onViewCreated observes all of these with the view lifecycle,
 * and SectionAdapter builds a fresh filtered data source for each section it binds.
 */
package com.drararia.drararia.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Advertisement;
import com.drararia.drararia.data.models.Challenge;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.ClipSection;
import com.google.android.material.button.MaterialButton;
import com.drararia.drararia.R;

import app.ui.ads.BannerAd;
import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.paging.ClipDataSource;
import app.client.core.data.FilteredClipDataSource;
import app.api.ApiService;
import app.ui.listeners2.ChallengeImageFragment;
import app.ui.listeners2.SectionOpenClickListener;
import app.ui.listeners2.ClipIdExtractor;
import app.ui.listeners2.ClipSectionIdMapper;
import app.client.core.ui.ClipItemClickListener;
import app.client.core.ui.ClipsPagedListObserver;
import app.ui.listeners2.DiscoverChallengesCallback;
import app.ui.listeners2.DiscoverSearchClickListener;
import app.ui.listeners2.DiscoverObserver;
import app.ui.listeners2.DiscoverPagesObserver;
import app.ui.listeners2.DiscoverRefreshListener;
import app.ui.listeners2.ClipLoadStateMapper;
import app.client.core.ui.LoadStateObserver;
import app.ui.listeners2.SwipeRefreshLoadingObserver;
import app.ui.listeners.LoadingVisibilityObserver;
import app.ui.listeners2.FilteredClipLoadStateMapper;
import app.ui.listeners2.LayoutSwapListener;
import app.util.CountFormatter;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DiscoverFragment extends Fragment {

    public DiscoverViewModel viewModel;
    /**
     * Stays null when no advertisement is returned for "discover"/"banner"; onViewCreated then
     * loads nothing.
     */
    public BannerAd bannerAd;
    /** Turns the challenges carousel; what it still holds is dropped when the view is destroyed. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Wraps the single section id in a list under "sections", the same bundle shape SectionAdapter
     * uses for its own data source, and opens it titled with label.
     */
    public static void openSection(DiscoverFragment discoverFragment,
                                   String label, int section) {
        Objects.requireNonNull(discoverFragment);
        ArrayList<Integer> sections = new ArrayList<>();
        sections.add(section);
        Bundle arguments = new Bundle();
        arguments.putIntegerArrayList("sections", sections);
        ((MainActivity) discoverFragment.requireActivity())
                .openClips(label, arguments);
    }

    @Override
    public void onResume() {
        super.onResume();

        // request the challenges unless they are loaded or already loading
        if (viewModel.challengesLoadState.getValue() != LoadState.LOADED &&
                viewModel.challengesLoadState.getValue() != LoadState.LOADING) {
            // postValue applies the state on a later main-thread pass, so getValue still returns
            // the old state until then.
            viewModel.challengesLoadState.postValue(LoadState.LOADING);

            MainApplication.providerRegistry.get(ApiService.class).getChallenges()
                    .enqueue(new DiscoverChallengesCallback(this));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Advertisement advertisement = com.facebook.internal.f0.AppHelpers.advertisement("discover", "banner");
        // The advertisement lookup may return null, and then the screen has no banner.
        if (advertisement != null) {
            bannerAd = new BannerAd(advertisement);
        }

        // Scoped to this fragment, so the sections and challenges outlive view recreation and
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(DiscoverViewModel.class);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MaterialButton) view.findViewById(R.id.method_explore))
                .setOnClickListener(new DiscoverSearchClickListener(this));
        RecyclerView sectionsList = view.findViewById(R.id.sections);

        SectionAdapter adapter = new SectionAdapter();
        // The section adapter is wrapped only for the fade-in; the sections observer feeds the
        // inner adapter.
        sectionsList.setAdapter(new AlphaInAnimationAdapter(adapter));

        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new DiscoverRefreshListener(this));

        viewModel.sections.observe(getViewLifecycleOwner(), new DiscoverObserver(adapter));
        View progressBar = view.findViewById(R.id.progress);
        // One observer receives both the swipe-refresh layout and the progress view for the
        // sections' load state.
        viewModel.loadState.observe(getViewLifecycleOwner(),
                new SwipeRefreshLoadingObserver(refreshLayout, progressBar));

        viewModel.challenges.observe(getViewLifecycleOwner(), new DiscoverPagesObserver(this));
        // A shared singleton observer, so it holds no reference to this fragment's views.
        viewModel.challengesLoadState.observe(getViewLifecycleOwner(), LoadStateObserver.INSTANCE);

        // load the banner
        if (bannerAd != null) {
            // The listener gets the root view, so the banner's result can act on this view's
            // layout.
            bannerAd.load(requireContext(), new LayoutSwapListener(view));
        }
    }

    @Override
    public void onDestroyView() {
        // The carousel stops with its view; a new view starts it again when the challenges reach it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Keeps the LiveData of the section it currently shows, so that a later bind can remove those
     * observers before attaching new ones.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView seeAllView;

        public RecyclerView clipsList;
        public ProgressBar progressBar;

        public LiveData<PagedList<Clip>> clips;
        public LiveData<LoadState> loadState;

        public SectionViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.title);
            seeAllView = view.findViewById(R.id.see_all);
            clipsList = view.findViewById(R.id.clips);
            progressBar = view.findViewById(R.id.progress);

            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
            clipsList.setLayoutManager(layoutManager);

            // Adds horizontal overscroll to each section's clip row, matching its horizontal
            // layout manager.
            OverScrollDecoratorHelper.setUpOverScroll(clipsList, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        }
    }

    public static class ClipViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView thumbnailView;
        public TextView likesView;

        public ClipViewHolder(View view) {
            super(view);
            thumbnailView = view.findViewById(R.id.thumbnail);
            likesView = view.findViewById(R.id.likes);
        }
    }

    public class SectionAdapter extends PagedListAdapter<ClipSection, RecyclerView.ViewHolder> {
        public final DiscoverFragment fragment = DiscoverFragment.this;

        public SectionAdapter() {
            super(new ItemDiffCallback<>(ClipSectionIdMapper.INSTANCE));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SectionViewHolder viewHolder = (SectionViewHolder) holder;
            ClipSection item = getItem(position);

            viewHolder.seeAllView
                    .setOnClickListener(new SectionOpenClickListener(this, item));
            viewHolder.seeAllView.setText(getString(R.string.see_all));

            viewHolder.titleView.setOnClickListener(new SectionOpenClickListener(this, item));
            viewHolder.titleView.setText(item.name);

            // A new ClipAdapter and data source factory are made on every bind, so a section
            // scrolled back into view loads its clips again from the first page.
            ClipAdapter clipAdapter = new ClipAdapter();
            viewHolder.clipsList.setAdapter(new ScaleInAnimationAdapter(clipAdapter));

            // Page size 10 means a first load of 30 clips for the row, then 10 at a time.
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).build();

            Bundle bundle = new Bundle();
            ArrayList<Integer> sections = new ArrayList<>();
            sections.add(item.id);
            bundle.putIntegerArrayList("sections", sections);

            FilteredClipDataSource.FilteredClipDataSourceFactory clipsSource =
                    new FilteredClipDataSource.FilteredClipDataSourceFactory(bundle);
            // A recycled holder first drops the observers of the section it showed before.
            if (viewHolder.loadState != null) {
                viewHolder.loadState.removeObservers(getViewLifecycleOwner());
                viewHolder.clips.removeObservers(getViewLifecycleOwner());
            }
            // switchMap follows the factory's current source, so the progress bar tracks whichever
            // source is loading this section.
            viewHolder.loadState = Transformations.switchMap(clipsSource.source,
                    FilteredClipLoadStateMapper.INSTANCE);
            // Tied to the fragment's view lifecycle rather than the holder, so these observers
            // stay until the holder is bound again or the view is destroyed.
            viewHolder.loadState.observe(getViewLifecycleOwner(),
                    new LoadingVisibilityObserver(viewHolder.progressBar));
            // Built from the same factory as the load state, so both describe the same section.
            viewHolder.clips = new LivePagedListBuilder<>(clipsSource, config).build();
            viewHolder.clips.observe(getViewLifecycleOwner(), new ClipsPagedListObserver(clipAdapter));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View view = inflater.inflate(R.layout.item_section_discover, parent, false);

            return new SectionViewHolder(view);
        }
    }

    public class ClipAdapter extends PagedListAdapter<Clip, RecyclerView.ViewHolder> {
        public final DiscoverFragment fragment = DiscoverFragment.this;

        public ClipAdapter() {
            super(new ItemDiffCallback<>(ClipIdExtractor.INSTANCE));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ClipViewHolder viewHolder = (ClipViewHolder) holder;

            Clip item = getItem(position);

            // The count text is set in both thumbnail modes; only the image loading depends on the
            // flag below.
            viewHolder.likesView.setText(CountFormatter.format(item.likesCount));
            if (getResources().getBoolean(R.bool.thumbnails_discover)) {
                // the preview loads with the screenshot as its thumbnail
                Glide.with(requireContext())
                        .asDrawable().load(item.preview)
                        .thumbnail(Glide.with(requireContext()).load(item.screenshot).centerCrop())
                        .apply(new RequestOptions().placeholder(R.drawable.placeholder).centerCrop()).into(viewHolder.thumbnailView);
            } else {
                // Without the flag, only the screenshot URI is shown, loaded by the
                // SimpleDraweeView itself.
                viewHolder.thumbnailView.setImageURI(item.screenshot);
            }

            // The click listener is replaced on every bind so that it carries the clip now shown
            // in the recycled holder.
            viewHolder.itemView.setOnClickListener(new ClipItemClickListener(this, item));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View view = inflater.inflate(R.layout.item_clip_discover, parent, false);
            return new ClipViewHolder(view);
        }
    }

    /**
     * Holds the paged sections and their load state, plus the challenges and their separate load
     * state used by onResume.
     */
    public static class DiscoverViewModel extends ViewModel {

        public final ClipDataSource.ClipDataSourceFactory sectionsFactory;

        public final LiveData<PagedList<ClipSection>> sections;
        public final LiveData<LoadState> loadState;

        /**
         * Starts at IDLE so that the first onResume sends the challenges request.
         */
        public final MutableLiveData<LoadState> challengesLoadState =
                new MutableLiveData<>(LoadState.IDLE);

        /**
         * Holds no value until a challenges list is set; observers added in onViewCreated see it
         * only from then on.
         */
        public final MutableLiveData<List<Challenge>> challenges = new MutableLiveData<>();

        public DiscoverViewModel() {
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).build();

            sectionsFactory = new ClipDataSource.ClipDataSourceFactory();
            loadState = Transformations.switchMap(sectionsFactory.source, ClipLoadStateMapper.INSTANCE);
            sections = new LivePagedListBuilder<>(
                    sectionsFactory, config).build();
        }
    }

    /**
     * Creates one ChallengeImageFragment per challenge for a ViewPager2, tied to the lifecycle of
     * the fragment given to it.
     */
    public static class ChallengesPagerAdapter extends FragmentStateAdapter {

        public final List<Challenge> challenges;

        public ChallengesPagerAdapter(Fragment fragment,
                                      List<Challenge> challenges) {
            super(fragment);

            // The list is kept as given, not copied, so later changes to it are not signalled to
            // the pager.
            this.challenges = challenges;
        }

        @Override
        public Fragment createFragment(int position) {
            Challenge item = challenges.get(position);
            Bundle bundle = new Bundle();
            // Each page receives its challenge as a parcelable under "challenge", set before the
            // fragment is returned.
            bundle.putParcelable("challenge", item);
            Fragment fragment = new ChallengeImageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return challenges.size();
        }
    }
}
