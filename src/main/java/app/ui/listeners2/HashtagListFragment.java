/*
 * Shows paged hashtag search results. onCreate gets the activity-scoped MainViewModel and builds
 * this fragment's HashtagViewModel from the current search query. That view model pages hashtags
 * from HashtagDataSourceFactory on the IO executor and exposes the current data source's load
 * state. onViewCreated sets up the list. It then observes the paged list, the load state and the
 * search query, all tied to the view lifecycle. Each row shows a name and a formatted clip count,
 * and a tap is handled by HashtagClickListener.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Hashtag;

import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.paging.hashtag.HashtagDataSourceFactory;
import app.util.CountFormatter;

import java.util.concurrent.Executor;
import androidx.lifecycle.Transformations;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import com.drararia.drararia.R;

public class HashtagListFragment extends Fragment {

    /**
     * Scoped to the activity, so it is shared with other fragments of MainActivity; its
     * searchQuery both seeds the view model and is watched for changes.
     */
    public MainActivity.MainViewModel sharedViewModel;

    public HashtagViewModel viewModel;
    /**
     * Looks up the two text views once per inflated row, so binding only sets text.
     */
    public static class HashtagViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView countView;
        public HashtagViewHolder(View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.name);
            this.countView = itemView.findViewById(R.id.clips);
        }
    }

    public class HashtagAdapter extends PagedListAdapter<Hashtag, RecyclerView.ViewHolder> {
        /**
         * Exposes the enclosing fragment to code that holds the adapter, such as
         * HashtagClickListener.
         */
        public final HashtagListFragment fragment = HashtagListFragment.this;

        public HashtagAdapter() {
            // ItemDiffCallback with HashtagDiffMapper decides whether two hashtags are the same
            // item, which PagedListAdapter uses to compute list updates.
            super(new ItemDiffCallback<>(HashtagDiffMapper.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View view = inflater.inflate(R.layout.item_hashtag, parent, false);
            return new HashtagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            HashtagViewHolder holder = (HashtagViewHolder) viewHolder;
            Hashtag hashtag = getItem(position);

            holder.nameView.setText(hashtag.name);

            // The clip count is formatted by CountFormatter before it is inserted into the string
            // resource.
            String clipsCount = getString(R.string.discover_clips_count, CountFormatter.format(hashtag.clips));
            holder.countView.setText(clipsCount);

            // A new listener is set on every bind, so a recycled row always opens the hashtag it
            // currently shows.
            holder.itemView.setOnClickListener(new HashtagClickListener(this, hashtag));
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedViewModel = new ViewModelProvider(requireActivity())
                .get(MainActivity.MainViewModel.class);
        // The query is read once here. ViewModelProvider returns the stored HashtagViewModel if
        // one already exists for this fragment, so the factory only runs on first creation.
        HashtagViewModel.HashtagViewModelFactory factory = new HashtagViewModel.HashtagViewModelFactory(sharedViewModel.searchQuery.getValue());
        viewModel = new ViewModelProvider(this, factory).get(HashtagViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_hashtags, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HashtagAdapter adapter = new HashtagAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.hashtags);
        // The RecyclerView gets the animation wrapper, while the paged list is fed to the inner
        // adapter.
        recyclerView.setAdapter(new AlphaInAnimationAdapter(adapter));
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // Using the view lifecycle owner stops these observers when the view is destroyed and
        // avoids duplicates when the view is recreated.
        viewModel.pagedHashtags.observe(getViewLifecycleOwner(), new ListChangeObserver(adapter));

        TextView emptyTextView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loader);
        viewModel.loadState.observe(getViewLifecycleOwner(), new HashtagLoadingObserver(this, emptyTextView, loadingView));

        // The observer gets this fragment, so it can act on it when the shared query changes.
        sharedViewModel.searchQuery.observe(getViewLifecycleOwner(), new HashtagQueryObserver(this));
    }

    public static class HashtagViewModel extends ViewModel {

        public final HashtagDataSourceFactory dataSourceFactory;
        public final LiveData<LoadState> loadState;
        public final LiveData<PagedList<Hashtag>> pagedHashtags;

        public HashtagViewModel(String tag) {
            // Example: perPage 10 gives 3 × 10 = 30 for the initial load size, so changing perPage
            // scales both values.
            int perPage = 10;
            int pageSize = 3 * perPage;
            // A prefetch distance equal to the page size starts the next load when 10 unloaded
            // items remain. Placeholders let the list report its full size before all items load.
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(perPage).setPrefetchDistance(perPage)
                    .setEnablePlaceholders(true).setInitialLoadSizeHint(pageSize).build();
            dataSourceFactory = new HashtagDataSourceFactory(tag);
            // switchMap follows the factory's current data source, so when a new source is
            // published, loadState switches to that source's state through HashtagLoadStateMapper.
            loadState = Transformations.switchMap(dataSourceFactory.dataSource, HashtagLoadStateMapper.INSTANCE);
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            // Pages are fetched on the architecture components' IO executor rather than the main
            // thread.
            pagedHashtags = new LivePagedListBuilder<>(dataSourceFactory, config).setFetchExecutor(ioExecutor).build();
        }

        public static class HashtagViewModelFactory implements ViewModelProvider.Factory {

            public final String tag;

            public HashtagViewModelFactory(String tag) {
                this.tag = tag;
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The cast is unchecked: a HashtagViewModel is built whatever modelClass is
                // requested.
                return (T) new HashtagViewModel(tag);
            }
        }
    }
}
