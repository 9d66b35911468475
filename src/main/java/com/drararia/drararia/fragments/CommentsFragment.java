/*
 * Shows the paged comments of one clip, taken from the "clip" argument, and lets the user post
 * text or sticker comments on it. onCreate builds a CommentsViewModel through its factory, so the
 * paged list and its load state are keyed by that clip id and survive configuration changes. It
 * also registers a back handler that closes the emoji popup first. onViewCreated wires a
 * bottom-anchored RecyclerView, observes the list and load state with the view lifecycle, and
 * builds the emoji popup that the back handler and onStop later use. Text and picked stickers both
 * go through postComment, which reloads the list by invalidating the current data source once the
 * server accepts the comment.
 */
package com.drararia.drararia.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Comment;
import com.drararia.drararia.data.models.Sticker;
import com.drararia.drararia.data.models.Wrappers;
import com.google.android.material.button.MaterialButton;
import com.drararia.drararia.R;
import com.vanniktech.emoji.EmojiPopup;

import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.paging.CommentDataSource;
import app.api.ApiService;
import app.ui.listeners2.CommentAuthorClickListener;
import app.ui.listeners2.CommentIdFunction;
import app.ui.listeners2.CommentReplyClickListener;
import app.ui.listeners2.CommentReportClickListener;
import app.ui.listeners2.CommentSubmitClickListener;
import app.ui.listeners2.CommentUserClickListener;
import app.ui.listeners2.CommentsChangeObserver;
import app.ui.listeners2.CommentsEmptyObserver;
import app.ui.listeners2.CommentsEmojiShownListener;
import app.ui.listeners2.CommentsEmojiDismissListener;
import app.ui.listeners2.EmojiToggleClickListener;
import app.ui.listeners2.DeleteCommentClickListener;
import app.client.core.ui.StickerClickListener;
import app.ui.listeners2.ToolbarClickListener;
import app.ui.listeners2.CommentLoadStateMapper;
import app.client.core.util.RegexPatterns;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RegexPatterns.LinkListener so that link, mention and hashtag taps in linkified
 * comment text arrive at the three on*Click methods below, which route them through MainActivity.
 */
public class CommentsFragment extends Fragment implements RegexPatterns.LinkListener {

    /**
     * Read once in onCreate; it keys the view model and is the target of every comment posted from
     * this screen.
     */
    public int clipId;
    public CommentsViewModel viewModel;
    public MainActivity.MainViewModel mainViewModel;
    /**
     * Built in onViewCreated, so the back handler and onStop, which both call it, rely on the view
     * having been created first.
     */
    public EmojiPopup emojiPopup;

    /**
     * Posts text, or a sticker's JSON, as a comment on clipId. The call is asynchronous. The list
     * is only touched after a response that passes isSuccessful(); a failed call leaves it unchanged and
     * shows a short error.
     */
    public final void postComment(CharSequence text) {
        MainApplication.providerRegistry.get(ApiService.class)
                .addClipComment(clipId, text.toString()).enqueue(new Callback<Wrappers.Single<Comment>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<Comment>> call, Response<Wrappers.Single<Comment>> response) {
                if (response != null && response.isSuccessful()) {
                    // Invalidating the current source makes the LivePagedListBuilder ask the
                    // factory for a fresh source and reload from the server; the new comment
                    // appears only through that reload, never through a local insert.
                    CommentDataSource source = viewModel.dataSourceFactory.source.getValue();
                    // The factory's source LiveData holds no value until a source has been
                    // created, and then there is nothing to refresh.
                    if (source != null) {
                        source.invalidate();
                    }
                } else if (isAdded()) {
                    Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Single<Comment>> call, Throwable t) {
                if (isAdded()) {
                    Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments; a bundle without "clip"
        // yields 0.
        clipId = requireArguments().getInt("clip");
        // The default provider needs a no-argument constructor, so the factory is what hands
        // clipId to the view model; the model is scoped to this fragment.
        viewModel = new ViewModelProvider(this, new CommentsViewModel.ViewModelFactory(clipId))
                .get(CommentsViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                } else {
                    // Disabling the callback before re-dispatching lets the back press reach the
                    // next handler or the activity default, instead of coming back here in a loop.
                    this.setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.toolbar_back).setOnClickListener(new ToolbarClickListener(this));
        TextView headerText = view.findViewById(R.id.toolbar_text);
        headerText.setText(R.string.title_comments);

        View headerProgress = view.findViewById(R.id.toolbar_progress);
        headerProgress.setVisibility(View.GONE);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // reverseLayout puts position 0 at the bottom, and stackFromEnd keeps a short list
        // anchored there.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        CommentsAdapter adapter = new CommentsAdapter();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);

                // Example: with positions 0 to 19 visible, one comment inserted at 20 makes the
                // count 21, so 20 >= 20 and lastVisible 19 equals 20 - 1, and the list scrolls to
                // it; if the user had scrolled back to lastVisible 12, nothing moves.
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                if (lastVisible == -1 ||
                        (positionStart >= (adapter.getItemCount() - 1) &&
                        lastVisible == (positionStart - 1))) {
                    // scroll to the inserted comments when nothing is shown yet or the list sits right before them
                    recyclerView.scrollToPosition(positionStart);
                }
            }
        });

        // Only the visible adapter is wrapped for fade-in; the observer above and the list
        // observer below work on the inner paged adapter.
        AlphaInAnimationAdapter wrapper = new AlphaInAnimationAdapter(adapter);
        recyclerView.setAdapter(wrapper);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, while the view model keeps the loaded pages.
        viewModel.comments.observe(getViewLifecycleOwner(),
                new CommentsChangeObserver(adapter));

        View empty = view.findViewById(R.id.empty);
        View progress = view.findViewById(R.id.progress);

        viewModel.loadState.observe(getViewLifecycleOwner(),
                new CommentsEmptyObserver(this, empty, progress));

        View inputWidget = view.findViewById(R.id.input);

        EditText input = inputWidget.findViewById(R.id.input_text);
        MaterialButton emoji = inputWidget.findViewById(R.id.emoji_button);

        // The popup is anchored to this fragment's root view and types into the input field passed
        // to build.
        EmojiPopup.Builder builder = EmojiPopup.Builder.fromRootView(view);
        builder.setOnEmojiPopupShownListener(new CommentsEmojiShownListener(this, emoji));
        builder.setOnEmojiPopupDismissListener(new CommentsEmojiDismissListener(this, emoji));
        emojiPopup = builder.build(input);
        emoji.setOnClickListener(new EmojiToggleClickListener(this));
        // Resource booleans turn the emoji and sticker buttons on or off for each build
        // configuration.
        emoji.setVisibility(getResources().getBoolean(R.bool.comments_emoji) ?
                View.VISIBLE : View.GONE);

        View stickers = inputWidget.findViewById(R.id.sticker_image);
        stickers.setOnClickListener(new StickerClickListener(this));
        stickers.setVisibility(getResources().getBoolean(R.bool.comments_stickers) ?
                View.VISIBLE : View.GONE);

        View send = inputWidget.findViewById(R.id.send_button);
        send.setOnClickListener(new CommentSubmitClickListener(this, input));

        RegexPatterns.linkify(input, "", null);
        if (getResources().getBoolean(R.bool.emoji_input)) {
            com.facebook.internal.f0.AppHelpers.suggestUsernames(requireContext(), input);
            com.facebook.internal.f0.AppHelpers.suggestHashtags(requireContext(), input);
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    /**
     * Opens tapped links through the hosting MainActivity, so the fragment must be attached to
     * that activity.
     */
    @Override
    public void onLinkClick(String link) {
        ((MainActivity) requireActivity()).openLink(link, null, false);
    }

    @Override
    public void onMentionClick(String url) {
        ((MainActivity) requireActivity()).openProfile(url.substring(1));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Dismissing here keeps the popup window from staying on screen once the fragment is no
        // longer visible.
        emojiPopup.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // result of the sticker picker
        if (requestCode == 60608 && resultCode == Activity.RESULT_OK && data != null) {
            Sticker sticker = data.getParcelableExtra("sticker");
            try {
                // A sticker is posted as JSON text through the same path as typed comments; a
                // sticker with id 7 becomes {"sticker":7}.
                JSONObject value = new JSONObject();
                value.put("sticker", sticker.id);
                postComment(value.toString());
            } catch (JSONException ignored) {}
        }

        // Called for every result, so codes that are not handled above still reach the default
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHashtagClick(String word) {
        // The filter list gets the word without its first character while the full word becomes
        // the title, so "#dance" opens a screen titled "#dance" filtered by "dance".
        ArrayList<String> hashtags = new ArrayList<>();
        hashtags.add(word.substring(1));
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("hashtags", hashtags);

        ((MainActivity) requireActivity()).openClips(word, arguments);
    }

    /**
     * Holds the views of one item_comment row, looked up once per holder; replyButton,
     * reportButton and deleteButton are the views with ids options_button, share_button and
     * like_button respectively.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView avatarView;
        public TextView usernameView;
        public ImageView verifiedIcon;
        public TextView textView;
        public SimpleDraweeView stickerImage;
        public TextView timeView;
        public View replyButton;
        public View reportButton;
        public View deleteButton;

        public CommentViewHolder(View view) {
            super(view);

            usernameView = view.findViewById(R.id.username);
            verifiedIcon = view.findViewById(R.id.verified_icon);
            avatarView = view.findViewById(R.id.avatar);
            textView = view.findViewById(R.id.text);
            stickerImage = view.findViewById(R.id.sticker_image);
            timeView = view.findViewById(R.id.time);
            replyButton = view.findViewById(R.id.options_button);
            reportButton = view.findViewById(R.id.share_button);
            deleteButton = view.findViewById(R.id.like_button);
        }
    }

    public class CommentsAdapter extends PagedListAdapter<Comment, RecyclerView.ViewHolder> {

        /**
         * Gives code that holds the adapter, such as the listeners it passes this to, a reference
         * to the owning fragment.
         */
        public final CommentsFragment fragment = CommentsFragment.this;

        public CommentsAdapter() {
            // Items are compared through ItemDiffCallback built on CommentIdFunction whenever a
            // new PagedList is submitted.
            super(new ItemDiffCallback<>(CommentIdFunction.INSTANCE));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CommentViewHolder viewHolder = (CommentViewHolder) holder;

            Comment item = getItem(position);

            // TextUtils.isEmpty covers both a null and an empty photo URL, which fall back to the
            // placeholder drawable.
            if (TextUtils.isEmpty(item.user.photo)) {
                viewHolder.avatarView.setActualImageResource(R.drawable.avatar_placeholder);
            } else {
                viewHolder.avatarView.setImageURI(item.user.photo);
            }

            viewHolder.usernameView.setText('@' + item.user.username);
            viewHolder.verifiedIcon.setVisibility(item.user.verified ? View.VISIBLE : View.GONE);
            // Each branch sets both visibilities because holders are recycled: a row that showed a
            // sticker may next show text, and the reverse.
            if (item.sticker != null) {
                viewHolder.textView.setVisibility(View.GONE);
                viewHolder.stickerImage.setVisibility(View.VISIBLE);
                viewHolder.stickerImage.setImageURI(item.sticker.image);
            } else {
                viewHolder.textView.setVisibility(View.VISIBLE);
                viewHolder.stickerImage.setVisibility(View.GONE);
                RegexPatterns.linkify(viewHolder.textView, item.text, CommentsFragment.this);
            }
            // The time is shown relative to now, using the Context overload with withPreposition
            // set to true.
            viewHolder.timeView.setText(DateUtils.getRelativeTimeSpanString(requireContext(),
                    item.createdAt.getTime(), true));
            viewHolder.avatarView.setOnClickListener(new CommentAuthorClickListener(this, item));

            viewHolder.usernameView.setOnClickListener(new CommentUserClickListener(this, item));

            viewHolder.replyButton.setOnClickListener(new CommentReplyClickListener(this, item));
            // Reply and report are hidden on the user's own comments; for delete the later
            // visibility call, which shows it only on the user's own comments, is the one that
            // holds.
            viewHolder.replyButton.setVisibility(item.user.me ? View.GONE : View.VISIBLE);

            viewHolder.reportButton
                    .setOnClickListener(new CommentReportClickListener(this, item));
            viewHolder.reportButton.setVisibility(item.user.me ? View.GONE : View.VISIBLE);

            viewHolder.deleteButton.setVisibility(item.user.me ? View.GONE : View.VISIBLE);
            viewHolder.deleteButton.setOnClickListener(new DeleteCommentClickListener(this, item));
            viewHolder.deleteButton.setVisibility(item.user.me ? View.VISIBLE : View.GONE);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            LayoutInflater inflater = LayoutInflater.from(requireContext());
            View view = inflater.inflate(R.layout.item_comment, parent, false);

            return new CommentViewHolder(view);
        }
    }

    /**
     * Builds the paged comment list of one clip and a load state that follows whichever data
     * source is current.
     */
    public static class CommentsViewModel extends ViewModel {

        public final CommentDataSource.CommentDataSourceFactory dataSourceFactory;

        public final LiveData<PagedList<Comment>> comments;
        public final LiveData<LoadState> loadState;

        public CommentsViewModel(int clipId) {
            // With page size 10 the first load asks for 30 items, PagedList's default of three
            // pages, and later loads take 10 at a time.
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).build();

            dataSourceFactory = new CommentDataSource.CommentDataSourceFactory(clipId);
            // switchMap follows the source the factory publishes, so after an invalidate the load
            // state comes from the new source instead of the discarded one.
            loadState = Transformations.switchMap(dataSourceFactory.source,
                    CommentLoadStateMapper.INSTANCE);
            // The same factory feeds both the list and the load state, which is why invalidating
            // its current source refreshes both.
            comments = new LivePagedListBuilder<>(
                    dataSourceFactory, config).build();
        }

        /**
         * Needed because CommentsViewModel has no no-argument constructor.
         */
        public static class ViewModelFactory implements ViewModelProvider.Factory {

            public final int clipId;

            public ViewModelFactory(int clipId) {
                this.clipId = clipId;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Returns a CommentsViewModel whatever class is asked for, so the factory only
                // fits requests for CommentsViewModel, as made in onCreate.
                return (T) new CommentsViewModel(clipId);
            }
        }
    }
}
