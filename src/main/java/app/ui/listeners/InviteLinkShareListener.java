/*
 * Completion listener for a Firebase short dynamic link request. It calls a() on the given
 * progressDialog, then, only on success, shares the short link to the target with the share_invite
 * text.
 */
package app.ui.listeners;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.ui.enums.ShareTarget;

public final class InviteLinkShareListener implements OnCompleteListener {

    public final MainActivity activity;
    public final j.z.a.e progressDialog;
    public final ShareTarget target;

    public InviteLinkShareListener(MainActivity activity, j.z.a.e progressDialog, ShareTarget target) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        // a() runs before the success check, so it is called for failed tasks too.
        progressDialog.a();
        if (task.isSuccessful()) {
            activity.shareLink(((ShortDynamicLink) task.getResult()).getShortLink(), target, R.string.share_invite);
        }
    }

}
