/*
 * Shows a paged list of users for one user id: either the people that user follows or the user's
 * followers, chosen by the boolean "following" argument. onCreate reads the arguments and builds a
 * fragment-scoped FollowersViewModel, whose LivePagedListBuilder pulls pages from a UserDataSource
 * factory. It also gets the activity-wide MainViewModel, which is consulted for login state.
 * onViewCreated sets up the header, empty text and loader, then observes the view model's users
 * and loadState with the view lifecycle owner. FollowersAdapter binds each User into a
 * UserViewHolder and attaches follow and profile click listeners.
 */
package com.drararia.drararia.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;

import app.paging.UserDataSource;
import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.ui.listeners2.BackClickListener;
import app.common.core.ui.FollowClickListener;
import app.common.core.ui.FollowersLoadStateObserver;
import app.ui.listeners2.FollowersObserver;
import app.common.core.ui.UserClickListener;
import app.ui.listeners2.UserIdMapper;
import app.common.core.ui.UserLoadStateMapper;
import app.util.CountFormatter;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;


public class FollowersFragment extends Fragment {

    /**
     * Fragment-scoped, so it survives configuration changes and keeps the pages already loaded.
     */
    public FollowersViewModel viewModel;
    public MainActivity.MainViewModel activityViewModel;
    /**
     * Set once in onCreate from the arguments; it selects both the data the factory loads and the
     * header and empty-state strings.
     */
    public boolean following;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments bundle was set, but a missing "user" key just
        // yields 0 rather than an error.
        int userId = requireArguments().getInt("user");
        following = requireArguments().getBoolean("following");
        // The custom factory is needed because FollowersViewModel has no no-arg constructor; the
        // provider calls it only when no model exists yet, so a recreated fragment reuses the
        // existing model and its userId.
        viewModel = new ViewModelProvider(this,
                new FollowersViewModel.FollowersViewModelFactory(userId, following)).get(FollowersViewModel.class);
        // Shared with the activity; only its isLoggedIn is read here, at bind time for each row.
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_followers, container, false);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleText = view.findViewById(R.id.hdr_title);
        titleText.setText(following ? R.string.following : R.string.followers);
        view.findViewById(R.id.hdr_back).setOnClickListener(new BackClickListener(this));
        // The header's action slot has no use on this screen, so it is removed from layout.
        view.findViewById(R.id.hdr_action).setVisibility(View.GONE);
        FollowersAdapter adapter = new FollowersAdapter();
        final RecyclerView userList = view.findViewById(R.id.followers);
        // The wrapper fades rows in as they appear, while the inner adapter still owns the paged
        // data.
        userList.setAdapter(new AlphaInAnimationAdapter(adapter));
        userList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        OverScrollDecoratorHelper.setUpOverScroll(userList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // Observing with the view lifecycle owner stops delivery when the view is destroyed, while
        // the view model and its pages stay alive until the fragment itself goes.
        viewModel.users.observe(getViewLifecycleOwner(), new FollowersObserver(adapter));
        TextView emptyText = view.findViewById(R.id.empty);
        emptyText.setText(following ? R.string.empty_following : R.string.empty_followers);
        View progressBar = view.findViewById(R.id.loader);
        viewModel.loadState.observe(getViewLifecycleOwner(), new FollowersLoadStateObserver(this,
                emptyText, progressBar));
    }

    public static class FollowersViewModel extends ViewModel {

        public final LiveData<PagedList<User>> users;
        public final LiveData<LoadState> loadState;

        public FollowersViewModel(final int userId,
                                  final boolean following
        ) {
            // With placeholders on, the list reports its full size before pages arrive; the first
            // load asks for 30 items (three pages of 10), and another page is requested once
            // scrolling comes within 10 items of the loaded edge.
            final PagedList.Config config = new PagedList.Config.Builder()
                    .setEnablePlaceholders(true)
                    .setPageSize(10)
                    .setPrefetchDistance(10)
                    .setInitialLoadSizeHint(10 * 3)
                    .build();
            final UserDataSource.UserDataSourceFactory factory =
                    new UserDataSource.UserDataSourceFactory(userId, following);
            // switchMap follows whatever source the factory currently exposes, so after a source
            // is replaced, the reported load state comes from the new one.
            loadState = Transformations.switchMap(factory.source,
                    UserLoadStateMapper.INSTANCE);
            users = new LivePagedListBuilder<>(factory, config).build();
        }

        public static class FollowersViewModelFactory implements ViewModelProvider.Factory {
            public final int userId;
            public final boolean following;

            public FollowersViewModelFactory(final int userId,
                                             final boolean following
            ) {
                this.userId = userId;
                this.following = following;
            }

            /**
             * modelClass is ignored and a FollowersViewModel is always built, which matches the
             * only class requested in onCreate.
             */
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                //noinspection unchecked
                return (T) new FollowersViewModel(userId, following);
            }
        }
    }

    /**
     * Non-static so binding can reach requireContext and the fragment's activityViewModel.
     */
    public class FollowersAdapter extends PagedListAdapter<User, RecyclerView.ViewHolder> {

        public FollowersAdapter() {
            // Rows are matched by the ids UserIdMapper extracts, so a refreshed page only rebinds
            // rows whose user changed.
            super(new ItemDiffCallback<>(UserIdMapper.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType
        ) {
            final View v = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_user_follow, parent, false);
            return new UserViewHolder(v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     int position
        ) {
            final UserViewHolder userHolder = (UserViewHolder) holder;
            final User user = getItem(position);
            // TextUtils.isEmpty treats both null and "" as missing, and either case gets the
            // bundled placeholder avatar.
            if (TextUtils.isEmpty(user.photo)) {
                userHolder.avatar.setActualImageResource(R.drawable.placeholder_avatar);
            } else {
                userHolder.avatar.setImageURI(user.photo);
            }
            userHolder.name.setText(user.name);
            userHolder.username.setText('@' + user.username);
            userHolder.followersCount.setText(CountFormatter.format(user.followersCount));
            userHolder.verifiedBadge.setVisibility(user.verified ? View.VISIBLE : View.GONE);
            userHolder.followButton.setOnClickListener(new FollowClickListener(this, user));
            // The follow button shows only when someone is logged in, the row is not the viewer,
            // and the viewer does not already follow that user; its click listener is attached
            // even when the button ends up hidden.
            final boolean showFollow = activityViewModel.isLoggedIn() && !user.me &&
                    !user.followed();
            userHolder.followButton.setVisibility(showFollow ? View.VISIBLE : View.GONE);
            userHolder.itemView.setOnClickListener(new UserClickListener(this, user));
        }
    }

    /**
     * Looks up each child view once per inflated row so that rebinding does no further
     * findViewById calls.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView avatar;
        public TextView name;
        public TextView username;
        public TextView followersCount;
        public ImageView verifiedBadge;
        public Button followButton;

        public UserViewHolder(final View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.photo);
            name = itemView.findViewById(R.id.name);
            username = itemView.findViewById(R.id.username);
            followersCount = itemView.findViewById(R.id.followers);
            verifiedBadge = itemView.findViewById(R.id.verified);
            followButton = itemView.findViewById(R.id.follow);
        }
    }
}
