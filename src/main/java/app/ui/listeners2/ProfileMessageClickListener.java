package app.ui.listeners2;

import android.view.View;

import androidx.annotation.NonNull;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.ProfileFragment;

/**
 * This class decorates click listener on message button.
 */
public final class ProfileMessageClickListener implements View.OnClickListener {

    @NonNull
    public final ProfileFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment host
     */
    public ProfileMessageClickListener(@NonNull ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        User user = fragment.profileViewModel.user.getValue();

        // Nothing happens until the profile has loaded.
        if (user != null) {
            boolean allow = user.followed();
            MainActivity activity = (MainActivity) fragment.requireActivity();

            // Chat opens only when the viewer follows the user; otherwise the
            // activity shows that messaging is unavailable. The thread is opened with type "user"
            // and the user's id.
            if (allow) {
                activity.openChat("user", user.id);
            } else {
                activity.showMessagingUnavailable();
            }
        }
    }
}
