/*
 * Builds its list in code as a RecyclerView with a vertical LinearLayoutManager and a ListAdapter.
 * On every resume it fetches the first page of redemptions and submits it to the adapter, which
 * diffs it against the shown list by redemption id. Each row inflates the wallet row layout and
 * fills it from a format string with the amount and the status.
 */
package app.shared.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Redemption;
import com.drararia.drararia.data.models.Wrappers;

import app.api.ApiService;
import app.common.ItemDiffCallback;
import app.ui.listeners2.RedemptionIdMapper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The wallet's second tab: the redemptions of received gifts, newest first, loaded again each
 * time the tab shows.
 */
public class RedemptionsTabFragment extends Fragment {

    /**
     * The adapter belongs to the fragment instance, so a recreated view reuses the list already
     * submitted.
     */
    public final RedemptionAdapter adapter = new RedemptionAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No XML layout is used, and the RecyclerView itself is the fragment's root view.
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only page 1 is requested, so the tab shows at most one page of redemptions.
        MainApplication.providerRegistry.get(ApiService.class).getRedemptions(1).enqueue(new Callback<Wrappers.Paginated<Redemption>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Redemption>> call, Response<Wrappers.Paginated<Redemption>> response) {
                // An unsuccessful response, like a failure, leaves the previous list in place and
                // shows the user nothing.
                if (response.isSuccessful()) {
                    // ListAdapter diffs the new list on a background thread, so reloading on each
                    // resume keeps rows whose items match.
                    adapter.submitList(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Redemption>> call, Throwable t) {
            }
        });
    }

    public static class RedemptionAdapter extends ListAdapter<Redemption, RecyclerView.ViewHolder> {

        public RedemptionAdapter() {
            // Rows are matched by the id that RedemptionIdMapper extracts.
            super(new ItemDiffCallback<>(RedemptionIdMapper.INSTANCE));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Redemption redemption = getItem(position);
            // This cast requires the root of item_wallet_row to be a TextView.
            TextView row = (TextView) holder.itemView;
            // The wallet_redemption format receives the amount first, then the status.
            row.setText(row.getContext().getString(R.string.wallet_redemption, redemption.amount, redemption.status));
        }
    }
}
