package app.ui.listeners2;

import android.content.DialogInterface;

import com.drararia.drararia.fragments.CommentsFragment;

/**
 * Shared stateless listener. cancel() also fires any OnCancelListener set on the dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final static CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = CommentsFragment.DEFAULT_VALUE;
        dialog.cancel();
    }
}
