/*
 * Opens search from the discover screen. Each click builds an argument-less action for
 * R.id.action_search and runs it on the hosting MainActivity's nav controller.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.DiscoverFragment;
import com.drararia.drararia.R;

public final class DiscoverSearchClickListener implements View.OnClickListener {

    public final DiscoverFragment fragment;

    public DiscoverSearchClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // requireActivity throws if the fragment is detached, and the cast throws unless the host
        // is a MainActivity.
        MainActivity activity = (MainActivity) fragment.requireActivity();
        ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_search);
        activity.getNavController().navigate(action);
    }
}
