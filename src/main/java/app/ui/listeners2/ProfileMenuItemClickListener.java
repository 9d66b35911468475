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

/**
 * Handles the profile overflow menu. It always returns true, so every item, including unknown ids,
 * counts as consumed.
 */
public final class ProfileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final ProfileFragment fragment;

    public ProfileMenuItemClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ProfileFragment fragment = this.fragment;
        switch (item.getItemId()) {
            case 2131362347:
                fragment.navigateToSettings();
                break;
            // Sharing from this item needs a loaded user; until then a tap does nothing.
            case 2131362569:
                {
                    if (fragment.profileViewModel.user.getValue() == null) {
                        break;
                    }
                    MainActivity activity = (MainActivity) fragment.requireActivity();

                    // The share sheet is a single view in the activity layout. Its button
                    // listeners are replaced on every open so they act for the current item.
                    View sheet = activity.findViewById(2131362979);
                    TextView shareText = sheet.findViewById(2131362520);

                    shareText.setText(2131952622);
                    BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(sheet);
                    sheet.findViewById(2131362409).setOnClickListener(new ShareSheetFacebookListener(activity, sheetBehavior));
                    sheet.findViewById(2131362565).setOnClickListener(new ShareSheetInstagramListener(activity, sheetBehavior));
                    sheet.findViewById(2131363216).setOnClickListener(new ShareSheetTwitterListener(activity, sheetBehavior));
                    sheet.findViewById(2131363261).setOnClickListener(new ShareSheetWhatsAppListener(activity, sheetBehavior));
                    sheet.findViewById(2131362789).setOnClickListener(new ShareSheetOtherListener(activity, sheetBehavior));
                    sheetBehavior.setState(3);
                    break;
                }
            // This label comes from the imported R class. It must differ from every literal id
            // above or the switch will not compile.
            case R.id.settings:
                {
                    MainActivity activity = (MainActivity) fragment.requireActivity();
                    ActionOnlyNavDirections action = new ActionOnlyNavDirections(2131361929);
                    activity.getNavController().navigate(action);
                    break;
                }
            case 2131362978:
                {
                    // Sharing the profile needs a loaded user; a null user skips it.
                    User user = fragment.profileViewModel.user.getValue();
                    if (user == null) {
                        break;
                    }
                    MainActivity activity = (MainActivity) fragment.requireActivity();
                    // A boolean resource chooses the path: when true, the share sheet with
                    // per-network buttons bound to this user; otherwise activity.shareProfile.
                    boolean isMobile = activity.getResources().getBoolean(2131034165);
                    if (isMobile) {
                        View sheet = activity.findViewById(2131362979);
                        TextView shareText = sheet.findViewById(2131362520);

                        shareText.setText(2131952624);
                        BottomSheetBehavior sheetBehavior2 = BottomSheetBehavior.from(sheet);
                        sheet.findViewById(2131362409).setOnClickListener(new FacebookUserShareClickListener(activity, sheetBehavior2, user));
                        sheet.findViewById(2131362565).setOnClickListener(new InstagramUserShareClickListener(activity, sheetBehavior2, user));
                        sheet.findViewById(2131363216).setOnClickListener(new TwitterUserShareClickListener(activity, sheetBehavior2, user));
                        sheet.findViewById(2131363261).setOnClickListener(new WhatsAppUserShareClickListener(activity, sheetBehavior2, user));
                        sheet.findViewById(2131362789).setOnClickListener(new ProfileShareClickListener(activity, sheetBehavior2, user));

                        sheetBehavior2.setState(3);
                        break;
                    }
                    activity.shareProfile(user, null);
                    break;
                }
            // Navigation happens only once the profile user has loaded.
            case 2131363232:
                if (fragment.profileViewModel.user.getValue() != null) {
                    MainActivity activity = (MainActivity) fragment.requireActivity();
                    ActionOnlyNavDirections action = new ActionOnlyNavDirections(2131361946);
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
        return true;
    }
}
