/*
 * Handles the profile popup menu by item id. Edit calls the fragment's navigateToSettings, and
 * settings, verification and wallet navigate through MainActivity. Invite and share fill the
 * activity's share sheet with per-network listeners and expand it; share instead calls
 * shareProfile directly when the share_sheet flag is false. Invite, share and verification do
 * nothing until profileViewModel holds a user.
 */
package app.ui.listeners2;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.navigation.ActionOnlyNavDirections;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.ProfileFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.drararia.drararia.R;

import app.ui.listeners.ShareSheetFacebookListener;
import app.ui.listeners.ShareSheetInstagramListener;
import app.ui.listeners.ShareSheetTwitterListener;
import app.ui.listeners.ShareSheetWhatsAppListener;
import app.ui.listeners.ShareSheetOtherListener;
import app.ui.listeners.FacebookUserShareClickListener;
import app.ui.listeners.InstagramUserShareClickListener;
import app.ui.listeners.TwitterUserShareClickListener;
import app.ui.listeners.WhatsAppUserShareClickListener;
import app.ui.listeners.ProfileShareClickListener;

public final class ProfileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final ProfileFragment fragment;

    public ProfileMenuItemClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ProfileFragment fragment = this.fragment;
        switch (item.getItemId()) {
            case R.id.edit:
                fragment.navigateToSettings();
                break;
            case R.id.invite:
                {
                    // Invite needs a loaded user, even though the invite listeners do not receive
                    // it.
                    if (fragment.profileViewModel.user.getValue() == null) {
                        break;
                    }
                    MainActivity activity = (MainActivity) fragment.requireActivity();

                    // Invite and share reuse the same share_sheet view. Each time, its title is
                    // rewritten and all five button listeners are replaced, so the last menu
                    // action decides what the buttons do.
                    View sheet = activity.findViewById(R.id.share_sheet);
                    TextView shareText = sheet.findViewById(R.id.hdr_title);

                    shareText.setText(R.string.share_invite);
                    // BottomSheetBehavior.from throws IllegalArgumentException if the sheet's
                    // parent is not a CoordinatorLayout with a BottomSheetBehavior.
                    BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(sheet);
                    sheet.findViewById(R.id.facebook).setOnClickListener(new ShareSheetFacebookListener(activity, sheetBehavior));
                    sheet.findViewById(R.id.instagram).setOnClickListener(new ShareSheetInstagramListener(activity, sheetBehavior));
                    sheet.findViewById(R.id.twitter).setOnClickListener(new ShareSheetTwitterListener(activity, sheetBehavior));
                    sheet.findViewById(R.id.whatsapp).setOnClickListener(new ShareSheetWhatsAppListener(activity, sheetBehavior));
                    sheet.findViewById(R.id.other).setOnClickListener(new ShareSheetOtherListener(activity, sheetBehavior));
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                }
            case R.id.settings:
                {
                    MainActivity activity = (MainActivity) fragment.requireActivity();
                    ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_about);
                    activity.getNavController().navigate(action);
                    break;
                }
            case R.id.share:
                {
                    User user = fragment.profileViewModel.user.getValue();
                    if (user == null) {
                        break;
                    }
                    MainActivity activity = (MainActivity) fragment.requireActivity();
                    // R.bool.share_sheet is a resource value that can differ by device
                    // configuration. When it is false, the sheet is skipped and shareProfile(user,
                    // null) runs directly.
                    boolean isMobile = activity.getResources().getBoolean(R.bool.share_sheet);
                    if (isMobile) {
                        View sheet = activity.findViewById(R.id.share_sheet);
                        TextView shareText = sheet.findViewById(R.id.hdr_title);

                        shareText.setText(R.string.share_profile);
                        BottomSheetBehavior sheetBehavior2 = BottomSheetBehavior.from(sheet);
                        // These listeners take the user, so each network shares this profile; the
                        // invite listeners above have no user.
                        sheet.findViewById(R.id.facebook).setOnClickListener(new FacebookUserShareClickListener(activity, sheetBehavior2, user));
                        sheet.findViewById(R.id.instagram).setOnClickListener(new InstagramUserShareClickListener(activity, sheetBehavior2, user));
                        sheet.findViewById(R.id.twitter).setOnClickListener(new TwitterUserShareClickListener(activity, sheetBehavior2, user));
                        sheet.findViewById(R.id.whatsapp).setOnClickListener(new WhatsAppUserShareClickListener(activity, sheetBehavior2, user));
                        sheet.findViewById(R.id.other).setOnClickListener(new ProfileShareClickListener(activity, sheetBehavior2, user));

                        sheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    }
                    activity.shareProfile(user, null);
                    break;
                }
            case R.id.verification:
                // Verification navigates only once a user is loaded; otherwise the tap has no
                // effect.
                if (fragment.profileViewModel.user.getValue() != null) {
                    MainActivity activity = (MainActivity) fragment.requireActivity();
                    ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_request_verification);
                    activity.getNavController().navigate(action);
                }
                break;
            // The own profile's menu opens the wallet.
            case R.id.wallet:
                ((MainActivity) fragment.requireActivity()).navController.navigate(R.id.fragment_wallet);
                break;
            default:
                break;
        }
        // True is returned for every id, including unmatched ids and skipped cases, so the menu
        // event is always consumed.
        return true;
    }
}
