/*
 * Navigates from the notifications screen along action_security through MainActivity's
 * NavController; the cast throws ClassCastException if the host activity is another type.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.NotificationsFragment;
import androidx.navigation.ActionOnlyNavDirections;

public final class NotificationsClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;

    public NotificationsClickListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) fragment.requireActivity()).getNavController().navigate(new ActionOnlyNavDirections(R.id.action_security));
    }
}
