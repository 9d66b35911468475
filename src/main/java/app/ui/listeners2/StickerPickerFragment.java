/*
 * Builds a paged sticker grid for one section. onCreate reads the section argument and gets a
 * fragment-scoped view model, whose factory makes sources that query the API for that section.
 * onViewCreated connects the paged list to a grid adapter, makes a pull-down invalidate the
 * current source, and hands each current source's load state to an observer given the refresh,
 * empty and loading views. onCreate must run before onViewCreated, which reads viewModel.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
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
import app.common.PageSource;

import com.bumptech.glide.Glide;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Sticker;

import java.util.List;

/**
 * The stickers of one section (the "section" argument) in a grid, a page of the sticker picker;
 * pulling down reloads them.
 */
public class StickerPickerFragment extends Fragment {

    /**
     * Set in onCreate and null before it.
     */
    public StickersViewModel viewModel;

    public static class StickersViewModel extends ViewModel {
        public final PageSource.Factory<Sticker> dataSourceFactory;
        public final LiveData<PagedList<Sticker>> pagedList;

        public StickersViewModel(int section) {
            // Each source fetches one page of stickers filtered to this single section, with null
            // as the first search argument.
            dataSourceFactory = new PageSource.Factory<>(() -> new PageSource<>(page -> MainApplication
                    .providerRegistry.get(ApiService.class).searchStickers(null, List.of(section), page)));
            // Pages hold 20 stickers; after an invalidate the builder asks the factory for a fresh
            // source.
            pagedList = new LivePagedListBuilder<>(dataSourceFactory, 20).build();
        }
    }

    public class StickerAdapter extends PagedListAdapter<Sticker, RecyclerView.ViewHolder> {
        /**
         * Glide loads are tied to this fragment's lifecycle.
         */
        public final Fragment fragment = StickerPickerFragment.this;

        public StickerAdapter() {
            super(new ItemDiffCallback<>(StickerIdMapper.INSTANCE));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Each cell is a plain ImageView, as wide as its parent and 80 dp tall in pixels.
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    com.facebook.internal.f0.AppHelpers.dpToPx(getResources(), 80)));
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Sticker sticker = getItem(position);
            Glide.with(fragment).load(sticker.image).into((ImageView) holder.itemView);
            // The listener is set on every bind, so a recycled cell never keeps the previous
            // sticker.
            holder.itemView.setOnClickListener(new StickerPickClickListener(this, sticker));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "section" key reads as 0; requireArguments throws if there are no arguments.
        int section = requireArguments().getInt("section");
        // A custom factory is needed because the view model takes the section in its constructor;
        // create runs only when no model exists yet for this fragment.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> type) {
                return (T) new StickersViewModel(section);
            }
        }).get(StickersViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stickers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StickerAdapter adapter = new StickerAdapter();
        ((RecyclerView) view.findViewById(R.id.stickers)).setAdapter(adapter);
        // Using the view lifecycle stops updates when the view is destroyed and avoids stacking
        // observers when it is recreated.
        viewModel.pagedList.observe(getViewLifecycleOwner(), adapter::submitList);
        SwipeRefreshLayout refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(() -> {
            PageSource<Sticker> source = viewModel.dataSourceFactory.sourceLiveData.getValue();
            // With no source yet, there is nothing to reload.
            if (source != null) {
                source.invalidate();
            }
        });
        // switchMap follows whichever source is current, so after a refresh the observer sees the
        // new source's state, not the old one's.
        Transformations.switchMap(viewModel.dataSourceFactory.sourceLiveData, StickerLoadStateMapper.INSTANCE)
                .observe(getViewLifecycleOwner(), new StickerLoadingObserver(this, refresh,
                        view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
    }
}
