/*
 * Handles the confirm button of the delete-clip dialog. It closes the dialog, builds and
 * configures a j.z.a.e from the host activity, then sends an asynchronous delete request for the
 * fragment's clip. The request's result goes to DeleteClipCallback together with that same object.
 */
package app.ui.listeners2;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;

import app.api.ApiService;

/**
 * This class decorates positive button's click listener on delete-clip dialog.
 */
public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {

    public final ConfirmDeleteDialogFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment clip
     */
    public ConfirmDeleteClickListener(@NonNull ConfirmDeleteDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull DialogInterface dialog, int which) {
        ConfirmDeleteDialogFragment fragment = this.fragment;

        // Dismiss dialog
        dialog.dismiss();
        // requireActivity throws IllegalStateException if the dialog fragment is no longer
        // attached, so this click must arrive while the fragment is still hosted.
        FragmentActivity activity = fragment.requireActivity();

        j.z.a.e progressDialog = new j.z.a.e(activity);
        progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
        progressDialog.d(fragment.getString(R.string.dialog_sending));
        progressDialog.c(false);
        progressDialog.f();

        MainApplication.providerRegistry
                .get(ApiService.class)
                .deleteClip(fragment.clip.id)
                .enqueue(new DeleteClipCallback(fragment, progressDialog));
    }
}
