/*
 * Shows one chat thread: the thread record, a paged list of its messages, and a composer for text,
 * emoji and stickers. onCreate reads the "thread" id and "title" arguments, builds a
 * fragment-scoped ThreadViewModel and registers a back handler that closes the emoji popup before
 * leaving. onResume fetches the thread through ApiService unless it is already loaded or loading,
 * posting LOADING, LOADED or ERROR into loadState. A successful send, including a sticker picked
 * through onActivityResult, or a ThreadChangedEvent for this thread invalidates the current
 * MessagesDataSource so the paged list reloads. Successful sends and every received event also set
 * the activity's threadsChanged flag. The EventBus subscription exists only between onStart and
 * onStop.
 */
package com.drararia.drararia.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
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
import com.drararia.drararia.data.models.Message;
import com.drararia.drararia.data.models.Sticker;
import com.drararia.drararia.data.models.Thread;
import com.drararia.drararia.data.models.Wrappers;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.drararia.drararia.R;
import com.vanniktech.emoji.EmojiPopup;

import app.common.core.data.MessagesDataSource;
import app.api.ApiService;
import app.common.core.events.ThreadChangedEvent;
import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.common.core.ui.BlockDialogConfirmListener;
import app.ui.listeners2.BlockedBannerObserver;
import app.ui.listeners2.CancelDialogListener2;
import app.common.core.ui.EmojiPopupDismissListener;
import app.ui.listeners2.MessagesEmojiShownListener;
import app.ui.listeners2.MessageClickListener;
import app.ui.listeners2.MessageDeleteClickListener;
import app.ui.listeners2.MessageIdExtractor;
import app.ui.listeners2.MessageSendListener;
import app.ui.listeners2.MessagesBlockClickListener;
import app.ui.listeners2.MessagesEmptyObserver;
import app.ui.listeners2.MessagesMenuClickListener;
import app.ui.listeners2.MessagesObserver;
import app.common.core.ui.MessagesStateObserver;
import app.common.core.ui.EmojiToggleClickListener;
import app.common.core.ui.StickersClickListener;
import app.client.core.util.RegexPatterns;
import app.ui.listeners2.PageSourceLoadStateMapper;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagesFragment extends Fragment implements RegexPatterns.LinkListener {

    /**
     * Default thread id used when the "thread" argument is missing.
     */
    public static final int NONE = 0;

    public MainActivity.MainViewModel activityViewModel;
    public ThreadViewModel viewModel;
    public int threadId;
    public String title;
    public EmojiPopup emojiPopup;
    /**
     * Painted with the paint's link color and an underline so it reads as a link inside plain
     * text; a tap opens the block dialog.
     */
    public final ClickableSpan blockSpan = new ClickableSpan() {
        @Override
        public void onClick(final View v) {
            showBlockDialog();
        }

        @Override
        public void updateDrawState(final TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(true);
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        threadId = requireArguments().getInt("thread", NONE);
        title = requireArguments().getString("title");
        viewModel = new ViewModelProvider(this,
                new ThreadViewModel.ThreadViewModelFactory(threadId)).get(ThreadViewModel.class);
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                } else {
                    // Disabling itself before calling onBackPressed lets the dispatcher fall
                    // through to the next handler; left enabled, the call would come straight back
                    // here.
                    setEnabled(false);
                    requireActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(final View view,
                              final Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.hdr_back).setOnClickListener(new MessagesMenuClickListener(this));
        TextView titleText = view.findViewById(R.id.hdr_title);
        titleText.setText(title);
        ImageView actionView = view.findViewById(R.id.hdr_action);
        actionView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_block));
        actionView.setOnClickListener(new MessagesBlockClickListener(this));
        final RecyclerView messageList = view.findViewById(R.id.messages);
        // reverseLayout places adapter position 0 at the bottom, and stackFromEnd keeps a short
        // list anchored to the bottom edge.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(),
                RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        messageList.setLayoutManager(layoutManager);
        MessagesAdapter adapter = new MessagesAdapter();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart,
                                            int itemCount
            ) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Scrolls to new rows in two cases: nothing is laid out yet (NO_POSITION), or the
                // insert lands at the end of the list while the highest visible position is the
                // one just before it. Example: with 20 items and position 19 visible, one item
                // inserted at 20 makes getItemCount 21, so 20 >= 20 and 19 == 19, and the list
                // scrolls to 20. If the highest visible position were 12, the list would stay put.
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                if (lastPosition == RecyclerView.NO_POSITION ||
                        (positionStart >= adapter.getItemCount() - 1 &&
                                lastPosition == (positionStart - 1))) {
                    messageList.scrollToPosition(positionStart);
                }
            }
        });
        messageList.setAdapter(new AlphaInAnimationAdapter(adapter));
        OverScrollDecoratorHelper.setUpOverScroll(messageList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        final View infoContainer = view.findViewById(R.id.content);
        final View errorView = view.findViewById(R.id.error);
        final View loadingView = view.findViewById(R.id.loading);
        // loadState tracks the thread fetch from loadThread and drives the content, error and
        // loading views; dataState further down tracks the message pages separately.
        viewModel.loadState.observe(getViewLifecycleOwner(), new MessagesStateObserver(infoContainer, errorView,
                loadingView));
        final TextView bannerText = view.findViewById(R.id.blocked_banner);
        viewModel.thread.observe(getViewLifecycleOwner(),
                new BlockedBannerObserver(this, bannerText));
        final View emptyView = view.findViewById(R.id.empty);
        final View dataLoadingView = view.findViewById(R.id.loading_more);
        viewModel.messages.observe(getViewLifecycleOwner(), new MessagesObserver(adapter));
        viewModel.dataState.observe(getViewLifecycleOwner(), new MessagesEmptyObserver(this,
                emptyView, dataLoadingView));
        final View composerContainer = view.findViewById(R.id.composer);
        final EditText input = composerContainer.findViewById(R.id.input_text);
        final MaterialButton emojiButton = composerContainer.findViewById(R.id.emoji_button);
        final EmojiPopup.Builder composerBuilder = EmojiPopup.Builder.fromRootView(view);
        composerBuilder.setOnEmojiPopupShownListener(new MessagesEmojiShownListener(this, emojiButton));
        composerBuilder.setOnEmojiPopupDismissListener(new EmojiPopupDismissListener(this, emojiButton));
        // build(input) ties the popup to the composer's text field, with the fragment's root view
        // as its anchor.
        emojiPopup = composerBuilder.build(input);
        emojiButton.setOnClickListener(new EmojiToggleClickListener(this));
        // Bool resources act as feature switches; when off, the emoji and sticker buttons are
        // removed from layout.
        emojiButton.setVisibility(getResources().getBoolean(R.bool.chat_emoji) ?
                View.VISIBLE : View.GONE);
        final View stickersButton = composerContainer.findViewById(R.id.sticker_image);
        stickersButton.setOnClickListener(new StickersClickListener(this));
        stickersButton.setVisibility(getResources().getBoolean(R.bool.chat_stickers) ?
                View.VISIBLE : View.GONE);
        composerContainer.findViewById(R.id.submit).setOnClickListener(new MessageSendListener(this, input));
        RegexPatterns.linkify(input, "", null);
        if (getResources().getBoolean(R.bool.chat_emoji_input)) {
            com.facebook.internal.f0.AppHelpers.suggestUsernames(requireContext(), input);
            com.facebook.internal.f0.AppHelpers.suggestHashtags(requireContext(), input);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final LoadState state = viewModel.loadState.getValue();
        // Fetches only when the state is neither LOADED nor LOADING, for example the initial IDLE
        // or an earlier ERROR. Returning to the screen after a success therefore does not refetch,
        // and a request already in flight is not doubled.
        if (state != LoadState.LOADED && state != LoadState.LOADING) {
            loadThread();
        }
    }

    public final void loadThread() {
        // postValue is used here and in the callbacks; it accepts calls from any thread and
        // delivers the value on the main thread.
        viewModel.loadState.postValue(LoadState.LOADING);
        MainApplication.providerRegistry.get(ApiService.class).getThread(threadId)
                .enqueue(new Callback<Wrappers.Single<Thread>>() {
            @Override
            public void onResponse(final Call<Wrappers.Single<Thread>> call,
                                   final Response<Wrappers.Single<Thread>> response
            ) {
                // A null or non-2xx response counts as an error; on success the body's data
                // becomes the thread that the banner observer and showBlockDialog read.
                if (response != null && response.isSuccessful()) {
                    viewModel.thread.postValue(response.body().data);
                    viewModel.loadState.postValue(LoadState.LOADED);
                } else {
                    viewModel.loadState.postValue(LoadState.ERROR);
                }
            }

            @Override
            public void onFailure(final Call<Wrappers.Single<Thread>> call,
                                  final Throwable t
            ) {
                viewModel.loadState.postValue(LoadState.ERROR);
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode,
                                 final int resultCode,
                                 Intent data
    ) {
        // Acts only on results with request code 60608 that came back RESULT_OK with data. The
        // picked sticker's id is wrapped as the JSON object {"sticker": id} and sent through
        // sendMessage as the message text.
        if (requestCode == 60608 && resultCode == Activity.RESULT_OK &&
                data != null) {
            Sticker sticker = data.getParcelableExtra("sticker");
            try {
                JSONObject json = new JSONObject();
                json.put("sticker", sticker.id);
                sendMessage(json.toString());
            } catch (JSONException ignored) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void sendMessage(final CharSequence text) {
        MainApplication.providerRegistry.get(ApiService.class).sendMessage(threadId, text.toString())
                .enqueue(new Callback<Wrappers.Single<Message>>() {
            @Override
            public void onResponse(final Call<Wrappers.Single<Message>> call,
                                   final Response<Wrappers.Single<Message>> response
            ) {
                if (response != null) {
                    if (response.isSuccessful()) {
                        // Invalidating the current source makes the LivePagedListBuilder create a
                        // fresh MessagesDataSource from the factory and reload pages, which brings
                        // in the sent message. A null value means no source has been created yet.
                        MessagesDataSource dataSource = viewModel.dataSourceFactory.sourceLiveData.getValue();
                        if (dataSource != null) {
                            dataSource.invalidate();
                        }
                        activityViewModel.threadsChanged = true;
                    } else if (response.code() == 403) {
                        loadThread();
                    } else if (isAdded()) {
                        Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(final Call<Wrappers.Single<Message>> call,
                                  final Throwable t
            ) {
                if (isAdded()) {
                    Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Delivered on the main thread. Only events carrying this thread id reload the message list,
     * but any event marks the activity's thread list as changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final ThreadChangedEvent event) {
        if (event.threadId == threadId) {
            MessagesDataSource dataSource = viewModel.dataSourceFactory.sourceLiveData.getValue();
            if (dataSource != null) {
                dataSource.invalidate();
            }
        }
        activityViewModel.threadsChanged = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keep the calls paired; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Also closes any open emoji popup whenever the screen stops.
        emojiPopup.dismiss();
    }

    public static class ThreadViewModel extends ViewModel {

        /**
         * Starts at IDLE so that the first onResume triggers loadThread.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
        /**
         * Empty until loadThread succeeds; showBlockDialog returns without a dialog while this is
         * null.
         */
        public final MutableLiveData<Thread> thread = new MutableLiveData<>();
        public final LiveData<PagedList<Message>> messages;
        public final LiveData<LoadState> dataState;
        /**
         * Kept as a field so the fragment can read its sourceLiveData and invalidate the source
         * currently in use.
         */
        public final MessagesDataSource.MessagesDataSourceFactory dataSourceFactory;

        public ThreadViewModel(final int threadId) {
            // Pages of 10, prefetching when within 10 items of the edge, a first load of 30, with
            // placeholders enabled.
            final PagedList.Config config = new PagedList.Config.Builder()
                    .setEnablePlaceholders(true)
                    .setPageSize(10)
                    .setPrefetchDistance(10)
                    .setInitialLoadSizeHint(10 * 3)
                    .build();
            dataSourceFactory = new MessagesDataSource.MessagesDataSourceFactory(threadId);
            // switchMap re-targets each new source created after invalidation, so dataState always
            // reflects the pages currently loading.
            dataState = Transformations.switchMap(dataSourceFactory.sourceLiveData,
                    PageSourceLoadStateMapper.INSTANCE);
            messages = new LivePagedListBuilder<>(dataSourceFactory, config).build();
        }

        public static class ThreadViewModelFactory implements ViewModelProvider.Factory {

            public final int threadId;

            public ThreadViewModelFactory(final int threadId) {
                this.threadId = threadId;
            }

            /**
             * Always builds a ThreadViewModel for the stored threadId, whatever modelClass is
             * passed.
             */
            @Override
            public <T extends ViewModel> T create(final Class<T> modelClass) {
                //noinspection unchecked
                return (T) new ThreadViewModel(threadId);
            }
        }
    }

    public class MessagesAdapter extends PagedListAdapter<Message, RecyclerView.ViewHolder> {
        public final MessagesFragment fragment = MessagesFragment.this;

        public MessagesAdapter() {
            super(new ItemDiffCallback<>(MessageIdExtractor.INSTANCE));
        }

        @Override
        public int getItemViewType(final int position) {
            final Message message = getItem(position);
            // Type 101 marks the viewer's own messages (user.me) and 100 marks everyone else's;
            // onCreateViewHolder maps 100 to item_message and any other type to item_message_own.
            return message.user.me ? 101 : 100;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                          final int viewType
        ) {
            final View v = LayoutInflater.from(requireContext())
                    .inflate(viewType == 100 ? R.layout.item_message : R.layout.item_message_own,
                            parent, false);
            return new MessageViewHolder(v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                     final int position
        ) {
            final MessageViewHolder messageHolder = (MessageViewHolder) holder;
            final Message message = getItem(position);
            // Own messages get a tap-to-delete handler on the bubble. Only other users' messages
            // bind avatar, username and verified badge, with avatar and username both routed to
            // MessageClickListener.
            if (message.user.me) {
                messageHolder.container.setOnClickListener(new MessageDeleteClickListener(this, message));
            } else {
                if (TextUtils.isEmpty(message.user.photo)) {
                    messageHolder.avatar.setActualImageResource(R.drawable.placeholder_avatar);
                } else {
                    messageHolder.avatar.setImageURI(message.user.photo);
                }
                messageHolder.avatar.setOnClickListener(new MessageClickListener(this, message));
                messageHolder.username.setText('@' + message.user.username);
                messageHolder.username.setOnClickListener(new MessageClickListener(this, message));
                messageHolder.verifiedBadge.setVisibility(message.user.verified ? View.VISIBLE : View.GONE);
            }
            // Each branch sets both visibilities because a recycled holder may switch between
            // sticker and text messages.
            if (message.sticker != null) {
                messageHolder.text.setVisibility(View.GONE);
                messageHolder.stickerImage.setVisibility(View.VISIBLE);
                messageHolder.stickerImage.setImageURI(message.sticker.image);
            } else {
                messageHolder.text.setVisibility(View.VISIBLE);
                messageHolder.stickerImage.setVisibility(View.GONE);
                // Linkifies with this fragment as the LinkListener, so taps on hashtags, links and
                // mentions arrive at onHashtagClick, onLinkClick and onMentionClick below.
                RegexPatterns.linkify(messageHolder.text, message.body,
                        MessagesFragment.this);
            }
            // The relative time, such as "5 minutes ago", is computed from createdAt at bind time
            // and changes only when the row is bound again.
            messageHolder.timeText.setText(DateUtils.getRelativeTimeSpanString(requireContext(),
                    message.createdAt.getTime(), true));
        }
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public TextView username;
        public ImageView verifiedBadge;
        public SimpleDraweeView avatar;
        public TextView text;
        public SimpleDraweeView stickerImage;
        public TextView timeText;
        public View container;

        public MessageViewHolder(final View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.username);
            verifiedBadge = itemView.findViewById(R.id.verified);
            avatar = itemView.findViewById(R.id.photo);
            text = itemView.findViewById(R.id.text);
            stickerImage = itemView.findViewById(R.id.sticker_image);
            timeText = itemView.findViewById(R.id.when);
            container = itemView.findViewById(R.id.content_layout);
        }
    }

    @Override
    public void onHashtagClick(final String hashtag) {
        final ArrayList<String> list = new ArrayList<>();
        // Drops the first character of the tapped tag, so "#cats" goes into the "hashtags" list as
        // "cats", while openClips still receives the full tag.
        list.add(hashtag.substring(1));
        final Bundle args = new Bundle();
        args.putStringArrayList("hashtags", list);
        ((MainActivity) requireActivity()).openClips(hashtag, args);
    }

    @Override
    public void onLinkClick(final String link) {
        ((MainActivity) requireActivity()).openLink(link, null,
                false);
    }

    @Override
    public void onMentionClick(final String mention) {
        ((MainActivity) requireActivity()).openProfile(mention.substring(1));
    }

    /**
     * Shows the prompt only once loadThread has stored a thread. It offers unblock when
     * thread.user.blocking is true and block otherwise, and the yes button is handled by
     * BlockDialogConfirmListener.
     */
    public final void showBlockDialog() {
        final Thread thread = viewModel.thread.getValue();
        if (thread == null) {
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setMessage(thread.user.blocking ? R.string.dialog_unblock_user :
                R.string.dialog_block_user);
        builder.setNegativeButton(R.string.cancel, CancelDialogListener2.INSTANCE);
        builder.setPositiveButton(R.string.yes, new BlockDialogConfirmListener(this)).show();
    }
}
