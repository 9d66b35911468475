/*
 * Shows a paged, scrolling list of suggested users, each with an avatar, name, @username, follower
 * count, verified mark and follow button. SuggestionsViewModel builds two LiveData streams from
 * one SuggestionsDataSource.Factory: the paged user list and a load state taken from whichever
 * source the factory made last. onCreate feeds the list to SuggestionsAdapter through
 * SuggestionsListObserver, and feeds the load state to LoadingStateObserver along with the message
 * view and retry button. The view model comes from ViewModelProvider, so both streams and their
 * loaded pages survive a rotation.
 */
package com.drararia.drararia.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.User;


import app.data.SuggestionsDataSource;
import app.common.ItemDiffCallback;
import app.common.LoadState;

import app.ui.listeners.FinishActivityClickListener;
import app.ui.listeners.FollowClickListener;
import app.ui.listeners.LoadingStateObserver;
import app.ui.listeners.SuggestionsLoadStateMapper;
import app.ui.listeners.SuggestionsListObserver;
import app.ui.listeners.UserIdMapper;

import app.util.CountFormatter;

import java.util.concurrent.Executor;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SuggestionsActivity extends AppCompatActivity {
    /**
     * Every paging setting in SuggestionsViewModel is derived from this one value.
     */
    public static final int initialCount = 10;

    public SuggestionsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestions);

        viewModel = new ViewModelProvider(this).get(SuggestionsViewModel.class);

        TextView headerText = findViewById(R.id.header_text);
        headerText.setText(R.string.explore_artists);
        
        // The back button is hidden, so the header_next button set up below is the screen's only
        // header control for closing it.
        findViewById(R.id.header_back).setVisibility(View.GONE);

        ImageButton closeBtn = findViewById(R.id.header_next);
        closeBtn.setImageResource(R.drawable.ic_check);
        closeBtn.setOnClickListener(new FinishActivityClickListener(this));

        SuggestionsAdapter adapter = new SuggestionsAdapter();

        RecyclerView usersList = findViewById(R.id.suggestions_list);
        // The wrapper only fades rows in; the observer below is handed the inner adapter, which
        // holds the paged data.
        usersList.setAdapter(new AlphaInAnimationAdapter(adapter));
        usersList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        OverScrollDecoratorHelper.setUpOverScroll(usersList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        
        // The observer is bound to this activity's lifecycle, so updates arrive only while it is
        // started, and the observer is removed when it is destroyed.
        viewModel.users.observe(this, new SuggestionsListObserver(adapter));

        TextView message = findViewById(R.id.message);
        View retryBtn = findViewById(R.id.retry_btn);
        viewModel.loadState.observe(this, new LoadingStateObserver(this, message, retryBtn));
    }

    /**
     * Looks up each row's views once, when the row is inflated, so rebinding a recycled row does
     * no findViewById calls.
     */
    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatar;
        public TextView nameText;
        public TextView usernameText;
        public TextView followersText;
        public ImageView verifiedIcon;
        public Button followButton;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.user_profile_image);
            nameText = itemView.findViewById(R.id.user_name);
            usernameText = itemView.findViewById(R.id.user_username);
            followersText = itemView.findViewById(R.id.user_followers);
            verifiedIcon = itemView.findViewById(R.id.verified_icon);
            followButton = itemView.findViewById(R.id.follow_btn);
        }
    }

    /**
     * Rows come from the PagedList that the observer submits; the ItemDiffCallback passed to the
     * superclass lets it work out which rows changed between one list and the next.
     */
    public class SuggestionsAdapter extends PagedListAdapter<User, RecyclerView.ViewHolder> {
        public final SuggestionsActivity activity = SuggestionsActivity.this;

        public SuggestionsAdapter() {
            super(new ItemDiffCallback<>(UserIdMapper.instance));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(SuggestionsActivity.this).inflate(R.layout.item_user_top, parent, false);
            return new SuggestionViewHolder(itemView);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SuggestionViewHolder suggestionHolder = (SuggestionViewHolder) holder;

            // Reading through getItem also tells the PagedList which position is being viewed, and
            // that is what loads further pages as the user scrolls.
            User user = getItem(position);

            // TextUtils.isEmpty treats both a null photo and an empty one as missing and falls
            // back to the bundled default avatar.
            if (TextUtils.isEmpty(user.photo)) {
                suggestionHolder.avatar.setActualImageResource(R.drawable.default_avatar);
            } else {
                suggestionHolder.avatar.setImageURI(user.photo);
            }

            suggestionHolder.nameText.setText(user.name);
            // For username ana this shows @ana; the string concatenation is why SetTextI18n is
            // suppressed.
            suggestionHolder.usernameText.setText("@" + user.username);
            suggestionHolder.followersText.setText(CountFormatter.format(user.followersCount));

            // GONE is used rather than INVISIBLE, so an unverified user's row leaves no gap where
            // the icon would be.
            suggestionHolder.verifiedIcon.setVisibility(user.verified ? View.VISIBLE : View.GONE);

            // Holders are recycled, so the listener is replaced on every bind to act on the user
            // now in this row rather than the previous one; the button is hidden for users already
            // followed.
            suggestionHolder.followButton.setOnClickListener(new FollowClickListener(this, user));
            suggestionHolder.followButton.setVisibility(user.followed() ? View.GONE : View.VISIBLE);
        }
    }

    public static class SuggestionsViewModel extends ViewModel {
        public final LiveData<PagedList<User>> users;
        public final LiveData<LoadState> loadState;

        public SuggestionsViewModel() {
            // With initialCount 10 pages hold 10 and the first load 30; both scale with
            // initialCount.
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(initialCount).setPrefetchDistance(initialCount)
                    .setEnablePlaceholders(true).setInitialLoadSizeHint(initialCount * 3).build();
            SuggestionsDataSource.Factory factory = new SuggestionsDataSource.Factory();

            // switchMap follows the data source that factory.sourceData emitted last, so once a
            // new source is created the load state reflects it and not the old one.
            loadState = Transformations.switchMap(factory.sourceData, SuggestionsLoadStateMapper.instance);

            // Pages are fetched on the io executor and delivered on the main thread executor
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            // The builder returns LiveData that creates the first PagedList from the factory and
            // the config above.
            users = new LivePagedListBuilder<>(factory, config).setFetchExecutor(ioExecutor).build();
        }
    }
}
