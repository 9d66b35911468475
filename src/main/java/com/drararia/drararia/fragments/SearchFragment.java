/*
 * Hosts a two-tab search screen with a text field whose edits feed the query handling. A
 * ViewPager2 holds a user list at position 0 and a hashtag list at position 1, and
 * SearchTabConfigurator sets the tab labels. The field starts from the activity-scoped
 * searchQuery, and later edits pass through a 250 ms debounce to SearchQueryListener. onCreate
 * prepares an optional banner for the "search" placement and fetches the shared view model before
 * onViewCreated reads it.
 */
package com.drararia.drararia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Advertisement;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.ads.BannerAd;
import app.ui.listeners2.SearchTabConfigurator;
import app.core.main.ui.SearchQueryListener;
import app.ui.listeners2.HashtagListFragment;
import app.ui.listeners2.LayoutSwapListener;
import app.ui.listeners2.UserListFragment;

import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends Fragment {
	
	public static class SearchPagerAdapter extends FragmentStateAdapter {
		
		public SearchPagerAdapter (Fragment parent) {
			super (parent);
		}
		
		@Override
		public int getItemCount () {
			return 2;
		}
		
		@Override
		public Fragment createFragment (int position) {
			// Any position other than 1 gives the user list; with getItemCount returning 2, that
			// is only position 0.
			return position == 1 ? new HashtagListFragment () : new UserListFragment ();
		}
		
	}
	
	
	/**
	 * Subscriptions opened in onViewCreated are collected here, then disposed and cleared together
	 * in onDestroyView.
	 */
	public final List<Disposable> disposables = new ArrayList<> ();
	/**
	 * Null when the lookup in onCreate returns no advertisement, in which case onViewCreated loads
	 * nothing.
	 */
	public BannerAd banner;
	/**
	 * Taken from the activity's ViewModelProvider, so other fragments of the same activity get
	 * this same instance, and the query outlives this view.
	 */
	public MainActivity.MainViewModel mainViewModel;
	
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate (R.layout.fragment_search, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated (view, savedInstanceState);
		
		ViewPager2 pager = view.findViewById (R.id.pager);
		pager.setAdapter (new SearchPagerAdapter (this));
		TabLayout tabs = view.findViewById (R.id.tabs);
		new TabLayoutMediator (tabs, pager, SearchTabConfigurator.INSTANCE).attach ();
		
		
		TextInputLayout search = view.findViewById (R.id.search);
		search.getEditText ().setText (mainViewModel.searchQuery.getValue ());
		InitialValueObservable<TextViewAfterTextChangeEvent> searchQueryObservable = RxTextView.afterTextChangeEvents (search.getEditText ());
		// skipInitialValue drops the event emitted on subscription, so restoring the text does not
		// resend the query. The debounce waits until 250 ms pass without an edit, so typing "cat"
		// quickly sends one event, not three. With no observeOn, RxJava's debounce delivers these
		// events to SearchQueryListener on its computation scheduler rather than the main thread.
		Disposable subscription = searchQueryObservable.skipInitialValue ()
				.debounce (250, TimeUnit.MILLISECONDS)
				.subscribe (new SearchQueryListener (this));
		// Kept so onDestroyView can dispose it; otherwise the listener would outlive the view.
		disposables.add (subscription);
		
		if (banner != null) {
			// Loading runs on each view creation, so a rebuilt view loads the banner again.
			banner.load (requireContext (), new LayoutSwapListener (view));
		}
	}
	
	@Override
	public void onCreate (@Nullable Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		// Looks up the advertisement for the "search" screen and "banner" slot; a null result
		// leaves banner null.
		Advertisement advertisement = com.facebook.internal.f0.AppHelpers.advertisement ("search", "banner");
		if (advertisement != null) {
			banner = new BannerAd (advertisement);
		}
		mainViewModel = new ViewModelProvider (requireActivity ()).get (MainActivity.MainViewModel.class);
	}
	
	@Override
	public void onDestroyView () {
		super.onDestroyView ();
		// Disposing stops the debounced listener from firing after the view is gone; clearing lets
		// the next onViewCreated start from an empty list.
		for (Disposable subscription : disposables) {
			subscription.dispose ();
		}
		disposables.clear ();
	}
	
}
