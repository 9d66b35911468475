package app.ui.listeners2;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.ProfileFragment;

/**
 * The second header action of one's own profile: shows one's QR code, once the profile has loaded.
 */
public final class ProfileQrClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileQrClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.profileViewModel.user.getValue() != null) {
            ((MainActivity) fragment.requireActivity()).getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_qr));
        }
    }
}
