package com.drararia.drararia.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Thread;

import j.j0.a.w.c.h_2;
import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.core.main.data.ThreadsDataSource;
import app.core.main.events.MessageEvent;
import app.ui.listeners2.ThreadsChangeObserver;
import app.ui.listeners2.ThreadIdFunction;
import app.ui.listeners2.ThreadMentionClickListener;
import app.ui.listeners2.ValueFieldExtractor;
import app.ui.listeners2.ThreadsLoadingObserver;
import app.ui.listeners2.ThreadsRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreadsFragment extends Fragment {
	
	public static final int initialCount = 0;
	
	
	public ThreadsViewModel viewModel;
	public MainActivity.MainViewModel mainViewModel;
	
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate (2131558634, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated (view, savedInstanceState);
		// INVISIBLE rather than GONE keeps the space of these views in the header layout.
		view.findViewById (R.id.close).setVisibility (View.INVISIBLE);
		((TextView) view.findViewById (R.id.title)).setText (2131952162);
		view.findViewById (R.id.button).setVisibility (View.INVISIBLE);
		
		
		ThreadsAdapter adapter = new ThreadsAdapter ();
		RecyclerView threads = view.findViewById (R.id.threads);
		// The RecyclerView gets a wrapper around the paging adapter. The observer below submits
		// lists to the inner adapter, not to the wrapper.
		threads.setAdapter (new m.b.a.a.c (adapter));
		h_2.P (threads, 0);
		
		SwipeRefreshLayout swipeRefresh = view.findViewById (R.id.refresh);
		swipeRefresh.setOnRefreshListener (new ThreadsRefreshListener (this));
		
		View retry_button = view.findViewById (R.id.retry);
		View progressBar = view.findViewById (R.id.progress_bar);
		
		// Bound to the view lifecycle, so observers are dropped when the view is destroyed while
		// the ViewModel keeps the paged data.
		viewModel.threads.observe (getViewLifecycleOwner (), new ThreadsChangeObserver (adapter));
		viewModel.networkState.observe (getViewLifecycleOwner (), new ThreadsLoadingObserver (this, swipeRefresh, retry_button, progressBar));
	}
	
	@Override
	public void onCreate (@Nullable Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		viewModel = new ViewModelProvider (this).get (ThreadsViewModel.class);
		mainViewModel = new ViewModelProvider (requireActivity ()).get (MainActivity.MainViewModel.class);
	}
	
	/**
	 * Ignored until the factory has produced a data source; after that, every message event acts
	 * on the current source on the main thread.
	 */
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onMessageEvent (MessageEvent messageEvent) {
		ThreadsDataSource dataSource = (ThreadsDataSource) viewModel.sourceFactory.sourceLiveData.getValue ();
		if (dataSource != null) {
			dataSource.invalidate ();
		}
	}
	
	@Override
	public void onResume () {
		super.onResume ();
		// The flag is cleared before acting, so each setting of it triggers at most one call on
		// the data source.
		if (mainViewModel.threadsChanged) {
			mainViewModel.threadsChanged = false;
			
			ThreadsDataSource dataSource = (ThreadsDataSource) viewModel.sourceFactory.sourceLiveData.getValue ();
			if (dataSource != null) {
				dataSource.invalidate ();
			}
		}
	}
	
	
	/** Message events reach onMessageEvent while the screen is started, as in MessagesFragment. */
	@Override
	public void onStart () {
		super.onStart ();
		EventBus.getDefault ().register (this);
	}
	
	@Override
	public void onStop () {
		super.onStop ();
		EventBus.getDefault ().unregister (this);
	}
	
	/**
	 * Lives as long as the fragment's ViewModel scope, so the paged list and load state are reused
	 * across view recreation.
	 */
	public static class ThreadsViewModel extends ViewModel {
		
		public final ThreadsDataSource.Factory sourceFactory;
		public final LiveData<LoadState> networkState;
		public final LiveData<PagedList<Thread>> threads;
		
		public ThreadsViewModel () {
			PagedList.Config config = new PagedList.Config.Builder ().setPageSize (10).setPrefetchDistance (10)
					.setEnablePlaceholders (true).setInitialLoadSizeHint (10 * 3).build ();
			
			
			sourceFactory = new ThreadsDataSource.Factory ();
			// The load state follows whichever data source the factory currently holds, switching
			// when a new source is created.
			networkState = h.b.a.l_2.i_2.L0 (sourceFactory.sourceLiveData, ValueFieldExtractor.INSTANCE);
			
			threads = new LivePagedListBuilder<> (sourceFactory, config)
					.setFetchExecutor (ArchTaskExecutor.getIOThreadExecutor ())
					.build ();
		}
		
	}
	
	public static class ThreadViewHolder extends RecyclerView.ViewHolder {
		
		public SimpleDraweeView avatar;
		public TextView username;
		public View verifiedBadge;
		public TextView messageText;
		public TextView timeText;
		
		public ThreadViewHolder (View view) {
			super (view);
			avatar = view.findViewById (R.id.avatar);
			username = view.findViewById (R.id.username);
			verifiedBadge = view.findViewById (R.id.verified);
			messageText = view.findViewById (R.id.message);
			timeText = view.findViewById (R.id.time);
		}
		
	}
	
	/**
	 * Inner class because binding needs the fragment's context, so it can only bind while the
	 * fragment is attached.
	 */
	public class ThreadsAdapter extends PagedListAdapter<Thread, ThreadViewHolder> {
		public final ThreadsFragment fragment = ThreadsFragment.this;
		
		public ThreadsAdapter () {
			super (new ItemDiffCallback<> (ThreadIdFunction.INSTANCE));
		}
		
		@NonNull
		@Override
		public ThreadViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from (requireContext ()).inflate (2131558661, parent, false);
			return new ThreadViewHolder (view);
		}
		
		@SuppressLint ("SetTextI18n")
		@Override
		public void onBindViewHolder (@NonNull ThreadViewHolder holder, int position) {
			Thread thread = getItem (position);
			
			if (TextUtils.isEmpty (thread.user.photo)) {
				holder.avatar.setActualImageResource (2131231909);
			} else {
				holder.avatar.setImageURI (thread.user.photo);
			}
			
			holder.username.setText (new StringBuilder ().append ('@').append (thread.user.username).toString ());
			
			holder.verifiedBadge.setVisibility (thread.user.verified ? View.VISIBLE : View.GONE);
			
			// Both views are set back to VISIBLE in the other branch, because a recycled holder
			// may still carry GONE from an earlier thread.
			if (thread.latest == null) {
				holder.messageText.setVisibility (View.GONE);
				holder.timeText.setVisibility (View.GONE);
			} else {
				holder.messageText.setText (thread.latest.body);
				holder.messageText.setVisibility (View.VISIBLE);
				
				// Assumes createdAt is set whenever latest is present; a null date throws here.
				holder.timeText.setText (DateUtils.getRelativeTimeSpanString (
						requireContext (),
						thread.latest.createdAt.getTime (),
						true
				));
				holder.timeText.setVisibility (View.VISIBLE);
			}
			
			
			// A new listener is built on every bind, capturing the bound thread so a recycled row
			// opens the thread it currently shows.
			holder.itemView.setOnClickListener (new ThreadMentionClickListener (this, thread));
		}
		
	}
	
	
}
