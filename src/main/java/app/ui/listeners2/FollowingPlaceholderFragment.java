/*
 * Wraps the login screen from AuthFragment in a frame that also serves as a child-fragment
 * container. When the activity-scoped user becomes non-null, a PlayerSliderFragment set for the
 * following feed is placed in that frame.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.PlayerSliderFragment;

/**
 * Stands for the following feed while nobody is logged in: asks for a login, as AuthFragment does.
 * Once someone logs in, the following feed shows over it.
 */
public class FollowingPlaceholderFragment extends AuthFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The child transaction needs this id to find the frame.
        frame.setId(R.id.container);
        // The login view is added as a plain child, not a fragment, so the later replace leaves it
        // underneath the feed.
        frame.addView(super.onCreateView(inflater, frame, savedInstanceState));
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class).user.observe(getViewLifecycleOwner(), user -> {
            // The container check stops a second feed from being added when the user value is
            // emitted again while a feed is already there.
            if (user != null && getChildFragmentManager().findFragmentById(R.id.container) == null) {
                Bundle params = new Bundle();
                params.putBoolean("following", true);
                Bundle arguments = new Bundle();
                // The following flag is passed to PlayerSliderFragment nested in a bundle under
                // the key params.
                arguments.putBundle("params", params);
                PlayerSliderFragment following = new PlayerSliderFragment();
                following.setArguments(arguments);
                getChildFragmentManager().beginTransaction().replace(R.id.container, following).commit();
            }
        });
    }
}
