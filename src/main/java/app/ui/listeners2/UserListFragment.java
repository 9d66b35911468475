/*
 * Shows a paged, searchable list of users. onCreate builds a UserListViewModel seeded with the
 * activity's search query. onViewCreated wires a RecyclerView and attaches observers for the user
 * pages, the load state and later query changes. The view model pages through
 * UserDataSource.Factory, and UserAdapter binds each User into a UserViewHolder.
 */
package app.ui.listeners2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.paging.UserDataSource;
import app.util.CountFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import androidx.lifecycle.Transformations;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class UserListFragment extends Fragment {

    public UserListViewModel viewModel;
    public MainActivity.MainViewModel mainViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so this fragment sees the same searchQuery LiveData as the
        // activity's other fragments.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);

        // The query is read once here only to seed the view model, and it is null if searchQuery
        // has no value yet; later changes arrive through UserQueryObserver.
        ViewModelProvider.Factory provider = new UserListViewModel.UserListViewModelFactory(mainViewModel.searchQuery.getValue());
        // Scoped to this fragment, the factory runs only when no UserListViewModel exists for it
        // yet; after a configuration change, the old one is reused with its original query.
        viewModel = new ViewModelProvider(this, provider).get(UserListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserAdapter adapter = new UserAdapter();
        RecyclerView recyclerView = view.findViewById(R.id.user_list);
        // The RecyclerView talks to the AlphaInAnimationAdapter wrapper, while the inner adapter
        // is the one handed to UserListObserver.
        recyclerView.setAdapter(new AlphaInAnimationAdapter(adapter));
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // getViewLifecycleOwner() ties each observer to the view, so observers stop when the view
        // is destroyed and are not doubled when it is recreated.
        viewModel.users.observe(getViewLifecycleOwner(), new UserListObserver(adapter));

        TextView textView = view.findViewById(R.id.empty_message);
        View loadingView = view.findViewById(R.id.loading_layout);
        viewModel.loadState.observe(getViewLifecycleOwner(), new UserLoadingVisibilityObserver(this, textView, loadingView));
        mainViewModel.searchQuery.observe(getViewLifecycleOwner(), new UserQueryObserver(this));
    }

    public class UserAdapter extends PagedListAdapter<User, RecyclerView.ViewHolder> {
        public final UserListFragment fragment = UserListFragment.this;

        public UserAdapter() {
            // Items are diffed through ItemDiffCallback, which takes its ids from UserIdMapper.
            super(new ItemDiffCallback<>(UserIdMapper.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_user, parent, false);

            return new UserViewHolder(view);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            UserViewHolder viewHolder = (UserViewHolder) holder;

            User user = getItem(position);

            if (TextUtils.isEmpty(user.photo)) {
                viewHolder.avatar.setActualImageResource(R.drawable.avatar_small);
            } else {
                viewHolder.avatar.setImageURI(user.photo);
            }

            viewHolder.nameView.setText(user.name);
            viewHolder.usernameView.setText("@" + user.username);
            viewHolder.followersView.setText(CountFormatter.format(user.followersCount));

            viewHolder.verifiedIcon.setVisibility(user.verified ? View.VISIBLE : View.GONE);

            // The per-item divider is always hidden; rows are separated by the
            // DividerItemDecoration added in onViewCreated.
            viewHolder.divider.setVisibility(View.GONE);

            // A new UserClickListener per bind captures this row's User, so a recycled holder
            // never keeps an earlier user's click.
            viewHolder.itemView.setOnClickListener(new UserClickListener(this, user));
        }

    }

    /**
     * Looks up each child view once per holder, so binding does no findViewById calls.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatar;
        public TextView nameView;
        public TextView usernameView;
        public TextView followersView;
        public ImageView verifiedIcon;
        public View divider;

        public UserViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.user_name);
            usernameView = itemView.findViewById(R.id.user_user_name);
            followersView = itemView.findViewById(R.id.followers_count);
            verifiedIcon = itemView.findViewById(R.id.verified_icon);
            divider = itemView.findViewById(R.id.divider_1);
        }
    }

    public static class UserListViewModel extends ViewModel {
        public final UserDataSource.Factory repository;
        public final LiveData<LoadState> loadState;
        public final LiveData<PagedList<User>> users;

        public UserListViewModel(String query) {
            // Pages hold 10 users; when not set, the initial load size defaults to three pages, or
            // 30 users.
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).build();

            this.repository = new UserDataSource.Factory(query);
            // switchMap follows repository.dataSource, so after an invalidated source is replaced,
            // loadState tracks the new source through UserSearchLoadStateMapper.
            this.loadState = Transformations.switchMap(this.repository.dataSource, UserSearchLoadStateMapper.INSTANCE);
            this.users = new LivePagedListBuilder<>(this.repository, config).build();
        }

        /**
         * Needed because UserListViewModel has no no-argument constructor; the factory carries the
         * query into it.
         */
        public static class UserListViewModelFactory implements ViewModelProvider.Factory {
            public final String query;

            public UserListViewModelFactory(String query) {
                this.query = query;
            }

            @Override
            public <T extends ViewModel> T create(Class<T> cls) {
                // The requested class is ignored; this factory always builds a UserListViewModel
                // with its stored query.
                return (T) new UserListViewModel(this.query);
            }
        }
    }
}
