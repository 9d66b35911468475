/*
 * Shows a paged news feed with a horizontal row of section chips and optional banner, native and
 * interstitial ads. onCreate builds the ads from the "news" advertisement entries, then obtains a
 * retained NewsViewModel whose article page size follows the native ad interval. onViewCreated
 * connects the article list, the section list, the refresh layout and the empty and error views to
 * the model's LiveData through observer classes tied to the view lifecycle. ArticleAdapter renders
 * each paged Article as either an ad row or an article row. SectionAdapter renders sections as
 * checkable chips whose state comes from selectedSectionIds, and openArticle uses the model's
 * clickCount to decide when the interstitial replaces opening the article.
 */
package com.drararia.drararia.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Advertisement;
import com.drararia.drararia.data.models.Article;
import com.drararia.drararia.data.models.ArticleSection;
import com.google.android.material.chip.Chip;

import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import app.ui.ads.BannerAd;
import app.ui.ads.InterstitialAd;
import app.ui.core.ads.formats.NativeAd;
import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.ui.data.articles.ArticleDataSourceFactory;
import app.ui.data.sections.SectionDataSourceFactory;
import app.ui.listeners2.LayoutSwapListener;
import app.ui.listeners2.NewsListObserver;
import app.ui.listeners2.NewsObserver;
import app.ui.listeners2.NewsArticleClickListener;
import app.ui.listeners2.NewsArticleClickHandler;
import app.ui.listeners2.ArticleIdFunction;
import app.ui.listeners2.ArticleClickListener;
import app.ui.listeners2.ArticleSectionIdExtractor;
import app.ui.listeners2.ArticleSelectionListener;
import app.ui.listeners2.NewsMenuClickListener;
import app.ui.listeners2.SectionLoadStateMapper;
import app.ui.listeners2.SectionObserver;
import app.ui.listeners2.ArticleLoadStateMapper;
import app.ui.listeners2.NewsListRefresh;
import app.ui.listeners2.NewsStateObserver;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment {
    /**
     * Each ad field stays null when AppHelpers returns no advertisement for its format, and most
     * uses below check for null before touching it.
     */
    public NewsViewModel viewModel;
    public NativeAd nativeAd;
    public BannerAd bannerAd;
    public InterstitialAd interstitialAd;

    // Every interval-th article click shows the interstitial instead of opening the article
    public static void openArticle(NewsFragment fragment, Article article) {
        InterstitialAd interstitialAd = fragment.interstitialAd;
        // clickCount is checked before it is incremented, so a reset leaves it at 1. With an
        // interval of 3, clicks at counts 0, 1 and 2 open articles, the fourth click (count 3)
        // shows the ad, and later ads come on every third click. Without an interstitial the count
        // is never touched.
        boolean showAd = false;
        if (interstitialAd != null) {
            if (fragment.viewModel.clickCount >= interstitialAd.advertisement.getInterval()) {
                fragment.viewModel.clickCount = 0;
                showAd = true;
            }
            fragment.viewModel.clickCount++;
        }
        if (showAd) {
            // A show action is requested only when the ad is due; when one is returned and run,
            // this method does not open the article.
            Runnable showAction = fragment.interstitialAd.createShowAction(fragment.requireActivity());
            // When no action is returned, the article opens as on any other click.
            if (showAction != null) {
                showAction.run();
            } else {
                ((MainActivity) fragment.requireActivity()).openWebPage(article.link, article.title, true);
            }
        } else {
            ((MainActivity) fragment.requireActivity()).openWebPage(article.link, article.title, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each format is looked up separately under the "news" placement, and a null result simply
        // leaves that ad out.
        Advertisement advertisement = com.facebook.internal.f0.AppHelpers.advertisement("news", "banner");
        if (advertisement != null) {
            bannerAd = new BannerAd(advertisement);
        }

        advertisement = com.facebook.internal.f0.AppHelpers.advertisement("news", "interstitial");
        if (advertisement != null) {
            interstitialAd = new InterstitialAd(advertisement);
        }

        // Article pages default to 10 items. With a native ad the page size is its interval: an
        // interval of 6 gives pages of 6, a prefetch distance of 6 and a first load of 18. An
        // interval below 1 makes the view model constructor throw.
        int pageSize = 10;
        advertisement = com.facebook.internal.f0.AppHelpers.advertisement("news", "native");
        if (advertisement != null) {
            nativeAd = com.facebook.internal.f0.AppHelpers.nativeAd(requireContext(), advertisement, 5);
            // nativeAd can still be null when an advertisement exists; the default page size then
            // stays and the factory is told there is no ad.
            if (nativeAd != null) {
                pageSize = nativeAd.advertisement.getInterval();
            }
        }

        // Obtain the view model from the store, creating it through the factory when missing. An
        // existing model is reused as is, for example after a rotation: the factory's ad flag and
        // page size only take effect when the model is first created.
        NewsViewModel.Factory factory = new NewsViewModel.Factory(nativeAd != null, pageSize);
        viewModel = new ViewModelProvider(this, factory).get(NewsViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The shared toolbar layout is reused. Back and filter controls are hidden with INVISIBLE,
        // which keeps their space, and the menu button gets the news menu listener.
        view.findViewById(R.id.tournaments_back).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tournaments_menu).setOnClickListener(new NewsMenuClickListener(this));
        ((TextView) view.findViewById(R.id.tournaments_ui_title_text)).setText(R.string.title_news);
        view.findViewById(R.id.tournaments_filters).setVisibility(View.INVISIBLE);

        RecyclerView articleList = view.findViewById(R.id.result_list);
        ArticleAdapter articleAdapter = new ArticleAdapter();
        // The paged adapter is wrapped for an alpha entry animation, while NewsObserver is handed
        // the inner adapter rather than the wrapper.
        articleList.setAdapter(new AlphaInAnimationAdapter(articleAdapter));
        // Observers use the view lifecycle owner, so they detach when the view is destroyed and
        // are attached afresh for a new view, while the view model and its LiveData survive.
        viewModel.articles.observe(getViewLifecycleOwner(), new NewsObserver(articleAdapter));

        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.result_refresh_layout);
        refreshLayout.setOnRefreshListener(new NewsListRefresh(this));
        View emptyView = view.findViewById(R.id.result_empty);
        View errorView = view.findViewById(R.id.result_error);

        // NewsStateObserver receives the refresh layout and the empty and error views, so the
        // article load state decides what those show.
        viewModel.articleState.observe(getViewLifecycleOwner(), new NewsStateObserver(this, refreshLayout, emptyView, errorView));

        /** Setup Sections **/
        RecyclerView sectionList = view.findViewById(R.id.section_list);
        sectionList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        SectionAdapter sectionAdapter = new SectionAdapter();
        sectionList.setAdapter(new ScaleInAnimationAdapter(sectionAdapter));
        // Sections scroll horizontally, with an overscroll bounce added on that axis.
        OverScrollDecoratorHelper.setUpOverScroll(sectionList, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        viewModel.sections.observe(getViewLifecycleOwner(), new SectionObserver(sectionAdapter));

        viewModel.selectedSectionIds.observe(getViewLifecycleOwner(), new NewsListObserver(this));

        // The banner loads only when one was configured in onCreate; LayoutSwapListener gets the
        // root view.
        if (bannerAd != null) {
            bannerAd.load(requireContext(), new LayoutSwapListener(view));
        }
    }

    /**
     * Articles are diffed by the key ArticleIdFunction gives. View type 200 marks ad rows and 100
     * article rows, and onBindViewHolder casts the holder from the same article.ad flag that
     * getItemViewType reads, so the two must stay in step.
     */
    public class ArticleAdapter extends PagedListAdapter<Article, RecyclerView.ViewHolder> {
        /**
         * Public handle on the enclosing fragment for objects that only receive the adapter, such
         * as the click listeners created in onBindViewHolder.
         */
        public final NewsFragment fragment = NewsFragment.this;

        public ArticleAdapter() {
            super(new ItemDiffCallback<>(ArticleIdFunction.INSTANCE));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());

            if (viewType == 200) {
                View view = inflater.inflate(R.layout.viewholder_ad, parent, false);
                return new AdViewHolder(view);
            } else {
                View view =  inflater.inflate(R.layout.viewholder_article, parent, false);
                return new ArticleViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Article article = getItem(position);

            // A newly created ad view replaces the container's children. When createAdView returns
            // null the container keeps what it held and the placeholder is shown instead, and the
            // retry view is hidden either way.
            if (article.ad) {
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                View adView = nativeAd.createAdView(getLayoutInflater(), adViewHolder.container);

                if (adView != null) {
                    adViewHolder.container.removeAllViews();
                    adViewHolder.container.addView(adView);
                }

                adViewHolder.adPlaceholder.setVisibility(adView != null ? View.GONE : View.VISIBLE);
                adViewHolder.retryView.setVisibility(View.GONE);
            } else {
                ArticleViewHolder viewHolder = (ArticleViewHolder) holder;

                // Glide shows the placeholder until the image arrives, and loading into the same
                // ImageView replaces an earlier request left on a recycled holder.
                Glide.with(requireContext())
                        .load(article.image)
                        .placeholder(R.drawable.placeholder)
                        .into(viewHolder.image);

                viewHolder.title.setText(article.title);
                viewHolder.snippet.setText(article.snippet);

                // Visibility is set in both branches because holders are recycled: an empty or
                // null source hides both the text and its container, otherwise both are shown
                // again.
                if (TextUtils.isEmpty(article.source)) {
                    viewHolder.source.setVisibility(View.GONE);
                    viewHolder.sourceContainer.setVisibility(View.GONE);
                } else {
                    viewHolder.source.setText(article.source);
                    viewHolder.source.setVisibility(View.VISIBLE);
                    viewHolder.sourceContainer.setVisibility(View.VISIBLE);
                }

                // The publish time is shown relative to the current time, using the epoch
                // milliseconds from publishedAt.
                viewHolder.date.setText(DateUtils.getRelativeTimeSpanString(requireContext(), article.publishedAt.getTime(), true));

                // Image, title and snippet each get a new listener built from this adapter and the
                // article just bound, so a recycled holder acts on its current article.
                viewHolder.image.setOnClickListener(new NewsArticleClickListener(this, article));
                viewHolder.title.setOnClickListener(new ArticleClickListener(this, article));
                viewHolder.snippet.setOnClickListener(new NewsArticleClickHandler(this, article));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position).ad ? 200 : 100;
        }
    }

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public View adPlaceholder;
        public View retryView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ad_container);
            adPlaceholder = itemView.findViewById(R.id.ad_placeholder);
            retryView = itemView.findViewById(R.id.result_error);
        }
    }

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView snippet;
        public TextView source;
        public TextView date;
        public View sourceContainer;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            snippet = itemView.findViewById(R.id.snippet);
            source = itemView.findViewById(R.id.source);
            sourceContainer = itemView.findViewById(R.id.source_container);
            date = itemView.findViewById(R.id.date);
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public Chip chip;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            chip = itemView.findViewById(R.id.chip);
            // Chips are made checkable once per holder; their checked state is then set on every
            // bind.
            chip.setCheckable(true);
        }
    }

    /**
     * Sections are diffed by the key ArticleSectionIdExtractor gives and share a single row type.
     */
    public class SectionAdapter extends PagedListAdapter<ArticleSection, RecyclerView.ViewHolder> {
        public final NewsFragment fragment = NewsFragment.this;

        public SectionAdapter() {
            super(new ItemDiffCallback<>(ArticleSectionIdExtractor.INSTANCE));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.viewholder_section, parent, false);

            return new SectionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SectionViewHolder viewHolder = (SectionViewHolder) holder;

            ArticleSection section = getItem(position);

            viewHolder.chip.setText(section.name);

            // A null selection list counts as nothing selected. The listener of the section the
            // holder showed before is removed first, so the state set here reaches no listener.
            List<Integer> selected = viewModel.selectedSectionIds.getValue();
            viewHolder.chip.setOnCheckedChangeListener(null);
            viewHolder.chip.setChecked(selected != null && selected.contains(section.id));

            viewHolder.chip.setOnCheckedChangeListener(new ArticleSelectionListener(this, section));
        }
    }

    /**
     * Keeps the paged articles and sections, the article load state, the selected section ids and
     * the click counter across view recreation. It has no no-argument constructor, so it must be
     * created through Factory.
     */
    public static class NewsViewModel extends ViewModel {

        public final LiveData<PagedList<Article>> articles;

        public final ArticleDataSourceFactory articleDataSource;

        public final LiveData<LoadState> articleState;

        public final LiveData<PagedList<ArticleSection>> sections;

        public final SectionDataSourceFactory sectionDataSource;

        public final MutableLiveData<List<Integer>> selectedSectionIds;

        /**
         * Clicks since the last interstitial; only openArticle reads and resets it.
         */
        public int clickCount = 0;

        public NewsViewModel(boolean showAd, int pageSize) {
            if (pageSize < 1) {
                throw new IllegalArgumentException("Page size must be a positive number");
            }

            // Selection starts as an empty, non-null list, meaning no section is selected.
            selectedSectionIds = new MutableLiveData<>(new ArrayList<>());

            // Placeholders are enabled and the first load asks for three pages.
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(pageSize).setPrefetchDistance(pageSize)
                    .setEnablePlaceholders(true).setInitialLoadSizeHint(pageSize * 3).build();

            // The article factory gets a null first argument, the ad flag and the same page size
            // as the paging config.
            articleDataSource = new ArticleDataSourceFactory(null, showAd, pageSize);

            // Each time sourceLiveData emits a new data source, articleState switches to the state
            // ArticleLoadStateMapper derives from that source.
            articleState = Transformations.switchMap(articleDataSource.sourceLiveData, ArticleLoadStateMapper.INSTANCE);
            articles = new LivePagedListBuilder<>(articleDataSource, config).build();

            // Sections use fixed pages of 100 with a first load of 300.
            config = new PagedList.Config.Builder().setPageSize(100).setPrefetchDistance(100)
                    .setEnablePlaceholders(true).setInitialLoadSizeHint(100 * 3).build();

            sectionDataSource = new SectionDataSourceFactory();
            Transformations.switchMap(sectionDataSource.sourceLiveData, SectionLoadStateMapper.INSTANCE);
            sections = new LivePagedListBuilder<>(sectionDataSource, config).build();
        }

        /**
         * create ignores modelClass and always builds a NewsViewModel, so the unchecked cast holds
         * only when NewsViewModel is requested, as onCreate does.
         */
        public static class Factory implements ViewModelProvider.Factory {
            public final boolean hasNativeAd;
            public final int pageSize;

            public Factory(boolean hasNativeAd, int pageSize) {
                this.hasNativeAd = hasNativeAd;
                this.pageSize = pageSize;
            }

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new NewsViewModel(hasNativeAd, pageSize);
            }
        }
    }
}
