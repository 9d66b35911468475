/*
 * Reacts to each navigation change on the main screen. It may refresh the user interface, tints
 * the four bottom buttons to mark the current destination, and resizes the content view. For the
 * refresh check, it walks the back stack from the top, skipping the current entry and any
 * navigation-graph entries, to find the destination the user came from. Layout changes happen only
 * when the expanded flag is set.
 */
package app.ui.listeners;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.widget.ImageViewCompat;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;

import java.util.Iterator;

public final class NavDestinationStyler implements NavController.OnDestinationChangedListener {
	public final MainActivity activity;
	public final NavController navController;
	public final ImageButton homeButton;
	public final int selectedTint;
	public final int unselectedTint;
	public final ImageButton searchButton;
	public final ImageButton feedButton;
	public final ImageButton menuButton;
	/**
	 * Fixed at construction. When it is false, the listener never changes contentView's layout
	 * parameters.
	 */
	public final boolean expanded;
	public final View contentView;

	public NavDestinationStyler(MainActivity activity, NavController navController, ImageButton homeButton, int selectedTint, int unselectedTint, ImageButton searchButton, ImageButton feedButton, ImageButton menuButton, boolean expanded, View contentView) {
		this.activity = activity;
		this.navController = navController;
		this.homeButton = homeButton;
		this.selectedTint = selectedTint;
		this.unselectedTint = unselectedTint;
		this.searchButton = searchButton;
		this.feedButton = feedButton;
		this.menuButton = menuButton;
		this.expanded = expanded;
		this.contentView = contentView;
	}

	@Override
	public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle args) {
		// Walks the back stack from the newest entry to the oldest.
		Iterator<NavBackStackEntry> iterator = navController.getBackStack().descendingIterator();
		// skip the current entry
		if (iterator.hasNext()) {
			iterator.next();
		}
		// find the previous entry that is not a navigation graph
		NavBackStackEntry previous;
		// Stops with null when only the current entry, or only navigation graphs, remain.
		do {
			if (!iterator.hasNext()) {
				previous = null;
				break;
			}
			previous = iterator.next();
		} while (previous.getDestination() instanceof NavGraph);
		// The user interface is refreshed only when the previous entry has this id and
		// the user is logged in.
		if (previous != null && previous.getDestination().getId() == R.id.fragment_notifications && activity.userSession.isLoggedIn()) {
			activity.refreshUserUi();
		}
		// A button gets selectedTint only when the destination id matches that button's id. Any
		// other destination, such as the plain player, leaves all four buttons unselected.
		ImageViewCompat.setImageTintList(homeButton, ColorStateList.valueOf(destination.getId() == R.id.fragment_player_tabs ? selectedTint : unselectedTint));
		ImageViewCompat.setImageTintList(searchButton, ColorStateList.valueOf(destination.getId() == R.id.fragment_discover ? selectedTint : unselectedTint));
		ImageViewCompat.setImageTintList(feedButton, ColorStateList.valueOf(destination.getId() == R.id.fragment_notifications ? selectedTint : unselectedTint));
		ImageViewCompat.setImageTintList(menuButton, ColorStateList.valueOf(destination.getId() != R.id.fragment_profile ? unselectedTint : selectedTint));
		int destinationId = destination.getId();
		RelativeLayout.LayoutParams params;
		// Both player destinations fill the parent when expanded. Any other destination gets a
		// zero-height box that is stretched from the top of the parent down to the toolbar, so it
		// fills the space above it.
		if ((destinationId == R.id.fragment_player || destinationId == R.id.fragment_player_tabs) && expanded) {
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		} else {
			if (!expanded) {
				// Returns before setLayoutParams, so the content view keeps whatever parameters it
				// already has.
				return;
			}
			params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.ABOVE, R.id.toolbar);
		}
		contentView.setLayoutParams(params);
	}
}
