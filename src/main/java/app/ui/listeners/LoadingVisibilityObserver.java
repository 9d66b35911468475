/*
 * Shows the given view only while the observed load state is LOADING, and removes it from layout
 * for any other state.
 */
package app.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.common.LoadState;

public final class LoadingVisibilityObserver implements Observer {
	public final View view;

	public LoadingVisibilityObserver(View view) {
		this.view = view;
	}

	@Override
	public final void onChanged(Object t) {
		view.setVisibility(((LoadState) t) == LoadState.LOADING ? View.VISIBLE : View.GONE);
	}
}
