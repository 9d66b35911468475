package app.ui.listeners2;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.drararia.drararia.R;
import com.drararia.drararia.fragments.ProfileFragment;

/**
 * Opens the profile's overflow menu; the items about one's own account show on one's own profile
 * only.
 */
public final class ProfileMenuClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileMenuClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PopupMenu menu = new PopupMenu(fragment.requireContext(), view);
        menu.inflate(R.menu.menu_profile);
        menu.getMenu().setGroupVisible(R.id.menu_profile_own, fragment.userId == null);
        menu.setOnMenuItemClickListener(new ProfileMenuItemClickListener(fragment));
        menu.show();
    }
}
