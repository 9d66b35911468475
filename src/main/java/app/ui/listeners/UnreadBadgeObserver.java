/*
 * Shows an unread count on a badge text view, capping the displayed number, and hides the badge
 * when the count is zero or less.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class UnreadBadgeObserver implements Observer {
	public final TextView badgeView;

	public UnreadBadgeObserver(TextView badgeView) {
		this.badgeView = badgeView;
	}

	@Override
	public final void onChanged(Object unread) {
		Integer count = (Integer) unread;
		// Values above 99 show as 99+; zero or negative hides the badge.
		if (count.intValue() > 99) {
			count = 99;
		}
		int visibility;
		if (count.intValue() > 0) {
			// Uses the original value, not the capped one, to decide on the suffix: 150 shows
			// "99+" and 99 shows "99".
			badgeView.setText((Integer) unread > 99 ? count + "+" : String.valueOf(count));
			visibility = View.VISIBLE;
		} else {
			visibility = View.GONE;
		}
		badgeView.setVisibility(visibility);
	}
}
