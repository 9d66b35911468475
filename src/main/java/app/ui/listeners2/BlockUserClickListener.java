package app.ui.listeners2;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.ProfileFragment;
import app.api.ApiService;

/**
 * This class decorates positive button's click listener on unblock-user dialog.
 */
public final class BlockUserClickListener implements DialogInterface.OnClickListener {

    public final ProfileFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment profile
     */
    public BlockUserClickListener(@NonNull ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The dialog is dismissed before the request is queued, so it closes at once whatever the
     * network does.
     */
    @Override
    public void onClick(@NonNull DialogInterface dialog, int which) {
        ProfileFragment fragment = this.fragment;

        // Dismiss dialog
        dialog.dismiss();
        // The user is read at click time, and that same instance is handed to the callback so it
        // can update it after success.
        User user = fragment.profileViewModel.user.getValue();
        // Send request to the backend
        MainApplication.providerRegistry
                .get(ApiService.class)
                .unblockUser(user.id)
                .enqueue(new BlockUserCallback(fragment, user));
    }
}
