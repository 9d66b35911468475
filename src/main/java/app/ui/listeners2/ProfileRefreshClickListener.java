package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.fragments.ProfileFragment;

/**
 * Opens the settings screen from the profile.
 */
public class ProfileRefreshClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ProfileRefreshClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        fragment.navigateToSettings();
    }
}
