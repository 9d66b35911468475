package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;

/**
 * Observer that stores the user's business flag and refreshes the user interface
 */
public final class UserChangeObserver implements Observer {
	public final MainActivity activity;

	public UserChangeObserver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object value) {
		User user = (User) value;
		// Null users are ignored, so the stored flag and the user interface keep their previous
		// state.
		if (user != null) {
			j.x.a.a.b.i.Preferences.putBoolean("business_user", user.business);
			activity.refreshUserUi();
		}
	}

}
