package app.ui.listeners2;

import android.content.DialogInterface;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.fragments.CommentsFragment;

import app.api.ApiService;

/**
 * The confirm button of the delete dialog: deletes the comment from the fragment's clip while a
 * spinner shows; CommentsPostCallback reloads the list once it is gone.
 */
public final class DeleteCommentConfirmListener implements DialogInterface.OnClickListener {
    public final CommentsFragment fragment;
    public final int commentId;

    public DeleteCommentConfirmListener(CommentsFragment fragment, int commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        j.z.a.e progressDialog = new j.z.a.e(fragment.requireContext()).e(j.z.a.e.b.SPIN_INDETERMINATE)
                .d(fragment.getString(R.string.please_wait)).c(false).f();
        MainApplication.providerRegistry.get(ApiService.class).deleteClipComment(fragment.clipId, commentId)
                .enqueue(new CommentsPostCallback(fragment, progressDialog));
    }
}
