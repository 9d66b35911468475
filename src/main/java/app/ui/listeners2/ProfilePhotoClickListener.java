/*
 * Opens a full photo view of the profile's picture through the activity's navigation controller
 * when clicked. Nothing happens when no user is loaded or the user has no photo.
 */
package app.ui.listeners2;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.drararia.drararia.ShowPhotoDirections;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.ProfileFragment;

/**
 * This class opens the user's photo with the user's handle as title.
 */
public final class ProfilePhotoClickListener implements View.OnClickListener {

    @NonNull
    public final ProfileFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment host
     */
    public ProfilePhotoClickListener(@NonNull ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        User user = fragment.profileViewModel.user.getValue();

        // TextUtils.isEmpty covers both a null and an empty photo string, so Uri.parse below never
        // receives null.
        if (user != null && !TextUtils.isEmpty(user.photo)) {
            MainActivity activity = (MainActivity) fragment.requireActivity();
            // A char plus a String concatenates, so the username "abc" gives the title "@abc".
            String name = '@' + user.username;
            Uri photo = Uri.parse(user.photo);

            // Open the profile photo
            activity.getNavController().navigate(new ShowPhotoDirections(name, photo, null));
        }
    }
}
