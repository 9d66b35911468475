/*
 * Shows a Material alert asking whether to delete the clip. Cancel has no listener, so it only
 * closes the dialog. Yes hands this fragment to ConfirmDeleteClickListener.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

/**
 * Asks before one of my clips (the "clip" argument, as JSON) is deleted.
 */
public class ConfirmDeleteDialogFragment extends DialogFragment {

    public Clip clip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The clip is parsed in onCreate, so it is already set on this fragment by the time
        // onCreateDialog passes the fragment to the positive button's listener.
        clip = new Gson().fromJson(requireArguments().getString("clip"), Clip.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.dialog_delete_clip)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.yes, new ConfirmDeleteClickListener(this))
                .create();
    }
}
