package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.fragments.ProfileFragment;

/**
 * The edit button of one's own profile: opens the profile settings.
 */
public final class EditProfileClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public EditProfileClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.navigateToSettings();
    }
}
