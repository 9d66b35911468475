/*
 * Shows a paged list of notifications from NotificationDataSource in a RecyclerView. Pages hold
 * ten items and are fetched on the IO executor. The view model keeps the paged list and its load
 * state across view recreation. Each new view re-observes them, feeding pages to the adapter and
 * load states to the refresh, empty and progress views. Each row binds avatar, message and
 * relative time. Tapping a row calls open(), which asks the server for the notification and routes
 * through MainActivity; the row's button sends deleteNotification with NotificationsCallback.
 */
package com.drararia.drararia.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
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

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Notification;
import com.facebook.drawee.view.SimpleDraweeView;

import app.api.ApiService;
import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.paging.NotificationDataSource;
import app.ui.listeners2.LoadingStateObserver;
import app.ui.listeners2.NoopNotificationsCallback;
import app.ui.listeners2.NotificationRefreshListener;
import app.ui.listeners2.NotificationsCallback;
import app.ui.listeners2.NotificationsChangeObserver;
import app.ui.listeners2.NotificationsClickListener;
import app.ui.listeners2.PageSourceLoadStateMapper;

/**
 * The inbox tab: the signed-in user's notifications, newest first. Tapping one marks it read and
 * opens its clip, or the profile of who made it; its button deletes it. The header button opens
 * the conversations.
 */
public class NotificationsFragment extends Fragment {

    public NotificationsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, so the paged list survives view recreation, while a new fragment
        // instance starts a new list.
        viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.button).setOnClickListener(new NotificationsClickListener(this));
        NotificationsAdapter adapter = new NotificationsAdapter();
        ((RecyclerView) view.findViewById(R.id.notifications)).setAdapter(adapter);
        SwipeRefreshLayout refresh = view.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(new NotificationRefreshListener(this));
        // LivePagedListBuilder emits a new PagedList whenever the current data source is
        // invalidated. Each list goes to the adapter through this observer.
        viewModel.items.observe(getViewLifecycleOwner(), new NotificationsChangeObserver(adapter));
        viewModel.networkState.observe(getViewLifecycleOwner(),
                new LoadingStateObserver(this, refresh, view.findViewById(R.id.empty), view.findViewById(R.id.progress_bar)));
    }

    public static class NotificationsViewModel extends ViewModel {

        /**
         * Its sourceLiveData holds the data source currently in use, which networkState follows.
         */
        public final NotificationDataSource.Factory dataSourceFactory = new NotificationDataSource.Factory();
        /**
         * switchMap moves networkState to each new source's state. After a reload, states from the
         * old source no longer arrive.
         */
        public final LiveData<LoadState> networkState = Transformations.switchMap(dataSourceFactory.sourceLiveData, PageSourceLoadStateMapper.INSTANCE);
        /**
         * Initial load hint set to 10, one page, instead of the Paging default of three pages.
         * Loads run on the IO thread executor, off the main thread.
         */
        public final LiveData<PagedList<Notification>> items = new LivePagedListBuilder<>(dataSourceFactory,
                new PagedList.Config.Builder().setPageSize(10).setInitialLoadSizeHint(10).build())
                .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
                .build();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final SimpleDraweeView avatar;
        public final TextView text;
        public final TextView time;
        public final View delete;

        public NotificationViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            text = view.findViewById(R.id.text);
            time = view.findViewById(R.id.time);
            delete = view.findViewById(R.id.delete);
        }
    }

    public class NotificationsAdapter extends PagedListAdapter<Notification, NotificationViewHolder> {

        public NotificationsAdapter() {
            // Rows are matched by notification id through ItemDiffCallback. The extractor casts,
            // so it only fits Notification items.
            super(new ItemDiffCallback<>(new ItemDiffCallback.IdExtractor() {
                @Override
                public Object extractId(Object item) {
                    return ((Notification) item).id;
                }
            }));
        }

        @NonNull
        @Override
        public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NotificationViewHolder(LayoutInflater.from(requireContext()).inflate(R.layout.item_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
            Notification notification = getItem(position);
            // An empty or null photo gets the bundled placeholder; anything else is loaded as an
            // image URI.
            if (TextUtils.isEmpty(notification.user.photo)) {
                holder.avatar.setActualImageResource(R.drawable.placeholder_avatar);
            } else {
                holder.avatar.setImageURI(notification.user.photo);
            }
            // The type picks the message, and the username fills its placeholder with '@' in
            // front; type "like" from user1 gives notification_like with "@user1".
            holder.text.setText(getString(text(notification.type), '@' + notification.user.username));
            // The time is relative to now in the abbreviated form (true), computed from createdAt
            // in milliseconds.
            holder.time.setText(DateUtils.getRelativeTimeSpanString(requireContext(), notification.createdAt.getTime(), true));
            // Listeners are set on every bind because holders are reused. Each lambda captures the
            // notification of this position.
            holder.itemView.setOnClickListener(view -> open(notification));
            holder.delete.setOnClickListener(view -> MainApplication.providerRegistry.get(ApiService.class)
                    .deleteNotification(notification.id).enqueue(new NotificationsCallback(NotificationsFragment.this)));
        }
    }

    /** Marks the notification read, then opens its clip, or else the profile of who made it. */
    public void open(Notification notification) {
        // Fire and forget: navigation below does not wait for this answer.
        MainApplication.providerRegistry.get(ApiService.class).getNotification(notification.id).enqueue(new NoopNotificationsCallback(this));
        MainActivity activity = (MainActivity) requireActivity();
        // A notification with a clip opens that clip, passing null as the second argument. Any
        // other opens the profile of the notification's user.
        if (notification.clip != null) {
            activity.openClip(notification.clip, null);
        } else {
            activity.openProfile(notification.user.id);
        }
    }

    /**
     * Maps the server's type string to a message resource; unrecognised types fall back to
     * notification_other. type must not be null, since a switch on a null String throws
     * NullPointerException.
     */
    private static int text(String type) {
        switch (type) {
            case "follow":
                return R.string.notification_follow;
            case "like":
                return R.string.notification_like;
            case "comment":
                return R.string.notification_comment;
            case "message":
                return R.string.notification_message;
            case "gift":
                return R.string.notification_gift;
            default:
                return R.string.notification_other;
        }
    }
}
