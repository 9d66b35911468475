/*
 * Calls the profile fragment's openChatThread for a logged-in user; logged-out users get a short
 * login-required toast, and the check runs on every click.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.fragments.ProfileFragment;

public final class ProfileChatClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ProfileChatClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        if (fragment.sharedViewModel.isLoggedIn()) {
            fragment.openChatThread();
        } else {
            Toast.makeText(fragment.requireContext(), R.string.feature_requires_login, Toast.LENGTH_SHORT).show();
        }
    }
}
