/*
 * Shows drafts as a three-column paged grid, fed by a DraftDataSource factory that a
 * fragment-scoped view model holds. The current data source's load state drives a
 * SwipeRefreshLoadingObserver. Pull to refresh, and an OK result for EDIT_DRAFT, both invalidate
 * that source, after which the paged list builder asks the factory for a new one.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drararia.drararia.R;
import com.drararia.drararia.data.entities.Draft;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import app.common.ItemDiffCallback;
import app.paging.DraftDataSource;
import androidx.lifecycle.Transformations;

/**
 * My drafts, newest first, from the drafts table; tapping one opens it in the upload screen, and
 * the list reloads when that screen saved, discarded or published it.
 */
public class DraftsFragment extends Fragment {

    /**
     * Request code checked in onActivityResult; a result carrying any other code is ignored.
     */
    public static final int EDIT_DRAFT = 60614;

    public DraftsViewModel viewModel;

    public static class DraftsViewModel extends ViewModel {
        /**
         * One factory serves both the paged list and the code that reads its current source, so
         * refresh and load state always refer to the same source.
         */
        public final DraftDataSource.DraftDataSourceFactory factory = new DraftDataSource.DraftDataSourceFactory();
        /**
         * Pages hold 15 drafts; with the default paging config the first load asks for three
         * pages, so 45 drafts.
         */
        public final LiveData<PagedList<Draft>> drafts = new LivePagedListBuilder<>(factory, 15).build();
    }

    public static class DraftViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView preview;
        public final TextView description;

        public DraftViewHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.preview);
            description = itemView.findViewById(R.id.description);
        }
    }

    public static class DraftsAdapter extends PagedListAdapter<Draft, DraftViewHolder> {
        public final DraftsFragment fragment;

        public DraftsAdapter(DraftsFragment fragment) {
            super(new ItemDiffCallback<>(DraftIdFunction.INSTANCE));
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public DraftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DraftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draft, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DraftViewHolder holder, int position) {
            Draft draft = getItem(position);
            // preview holds a local file path, so it is wrapped as a file URI for the drawee view.
            holder.preview.setImageURI(Uri.fromFile(new File(draft.preview)));
            holder.description.setText(draft.description);
            // A new listener is set on every bind, so a recycled row opens the draft it shows now,
            // not one it showed earlier.
            holder.itemView.setOnClickListener(new EditDraftClickListener(this, draft));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the paged list outlives view recreation and rotation.
        viewModel = new ViewModelProvider(this).get(DraftsViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drafts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DraftsAdapter adapter = new DraftsAdapter(this);
        RecyclerView drafts = view.findViewById(R.id.drafts);
        drafts.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        drafts.setAdapter(adapter);
        // Tied to the view lifecycle, so each recreated view gets its own adapter and the list
        // already loaded.
        viewModel.drafts.observe(getViewLifecycleOwner(), adapter::submitList);
        SwipeRefreshLayout refresh = view.findViewById(R.id.swipe_refresh);
        refresh.setOnRefreshListener(new DraftsRefreshListener(this));
        // switchMap follows the factory's current source, so after an invalidation the observed
        // load state comes from the new source.
        Transformations.switchMap(viewModel.factory.source, DraftLoadStateMapper.INSTANCE)
                .observe(getViewLifecycleOwner(), new SwipeRefreshLoadingObserver(refresh, view.findViewById(R.id.loader)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the list as it is.
        if (requestCode == EDIT_DRAFT && resultCode == Activity.RESULT_OK) {
            // Uses the same invalidation as the swipe gesture, without any swipe.
            new DraftsRefreshListener(this).onRefresh();
        }
    }
}
