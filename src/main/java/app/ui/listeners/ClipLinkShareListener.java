/*
 * Completion listener for a short dynamic-link request for a clip. When the link is ready, it
 * calls progressDialog.a() and then passes the short link to the activity's shareLink along with
 * the chosen share target. A failed task is not shared.
 */
package app.ui.listeners;

import app.ui.enums.ShareTarget;
import com.drararia.drararia.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.drararia.drararia.activities.MainActivity;

public final class ClipLinkShareListener implements OnCompleteListener<ShortDynamicLink> {
  public final MainActivity activity;
  public final j.z.a.e progressDialog;
  /**
   * A null target means the system's share sheet is used.
   */
  public final ShareTarget shareType;

  public ClipLinkShareListener(final MainActivity activity,
                                 final j.z.a.e progressDialog,
                                 final ShareTarget shareType) {
    this.activity = activity;
    this.progressDialog = progressDialog;
    this.shareType = shareType;
  }

  /**
   * The dialog closes on every completion, before the outcome is checked. A link is shared only
   * when the task succeeded.
   */
  @Override
  public void onComplete(final Task<ShortDynamicLink> task) {
    progressDialog.a();
    if (task.isSuccessful()) {
      // getResult is read only after success has been checked.
      final ShortDynamicLink result = task.getResult();
      // The share_clip string resource is passed along with the link and target.
      activity.shareLink(
        result.getShortLink(),
        shareType,
        R.string.share_clip
      );
    }
  }
}
