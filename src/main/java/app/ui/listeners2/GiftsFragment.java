/*
 * Shows the received gifts as a paged list. A GiftsViewModel owns one data source factory, and
 * both the PagedList and the load state come from it. onCreate must run before onViewCreated,
 * because the view code wires observers to viewModel. Each row is a plain TextView filled from one
 * Gift, and the swipe spinner follows the load state.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Gift;

import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.paging.GiftDataSource;
import androidx.lifecycle.Transformations;

/**
 * The wallet's first tab: the gifts received. Tapping one offers to redeem it (GiftClickListener);
 * pulling the list down loads it again (GiftsRefreshListener).
 */
public class GiftsFragment extends Fragment {

    public GiftsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider returns the same GiftsViewModel across recreation, so the paged list
        // and its source survive rotation.
        viewModel = new ViewModelProvider(this).get(GiftsViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gifts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GiftAdapter adapter = new GiftAdapter(this);
        ((RecyclerView) view.findViewById(R.id.gift_list)).setAdapter(adapter);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, even
        // though the fragment and view model may live on.
        viewModel.gifts.observe(getViewLifecycleOwner(), new GiftListObserver(adapter));
        SwipeRefreshLayout refresh = view.findViewById(R.id.gift_refresh);
        refresh.setOnRefreshListener(new GiftsRefreshListener(this));
        // The spinner is on only while the state is LOADING; every other state, null included,
        // turns it off.
        viewModel.loadState.observe(getViewLifecycleOwner(), state -> refresh.setRefreshing(state == LoadState.LOADING));
    }

    public static class GiftsViewModel extends ViewModel {
        public final GiftDataSource.GiftDataSourceFactory sources = new GiftDataSource.GiftDataSourceFactory();
        /**
         * switchMap follows the factory's current source: each time a new source is published,
         * loadState resubscribes to that source's state through GiftLoadStateMapper.
         */
        public final LiveData<LoadState> loadState = Transformations.switchMap(sources.source, GiftLoadStateMapper.INSTANCE);
        /**
         * Pages hold 10 gifts. The builder creates sources from this same factory, so invalidating
         * a source, as GiftsRefreshListener does, makes it build a fresh one and reload.
         */
        public final LiveData<PagedList<Gift>> gifts = new LivePagedListBuilder<>(sources, 10).build();
    }

    public static class GiftAdapter extends PagedListAdapter<Gift, RecyclerView.ViewHolder> {

        public final GiftsFragment fragment;

        public GiftAdapter(GiftsFragment fragment) {
            // Items are diffed by the id that GiftIdMapper extracts, so rows whose id survives a
            // reload are kept in place.
            super(new ItemDiffCallback<>(GiftIdMapper.INSTANCE));
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
            // inflated root is cast to TextView on bind, so item_wallet_row's root must be a
            // TextView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Gift gift = getItem(position);
            TextView row = (TextView) holder.itemView;
            // For example, an item named Rose with quantity 3 is formatted through wallet_gift
            // with the arguments Rose and 3.
            row.setText(fragment.getString(R.string.wallet_gift, gift.item.name, gift.quantity));
            // A new listener on every bind ties the click to the gift now shown in this row, since
            // holders are reused.
            row.setOnClickListener(new GiftClickListener(this, gift));
        }
    }
}
