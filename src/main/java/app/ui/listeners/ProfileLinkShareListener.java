/*
 * Reacts to the end of a short dynamic link request for a profile. It calls a() on the progress
 * dialog first, on success and failure alike. Only on success does it pass the short link, the
 * share target and the share_profile text to MainActivity.shareLink.
 */
package app.ui.listeners;

import app.ui.enums.ShareTarget;
import com.drararia.drararia.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.drararia.drararia.activities.MainActivity;

public final class ProfileLinkShareListener implements OnCompleteListener<ShortDynamicLink> {
  public final MainActivity activity;
  public final j.z.a.e progressDialog;
  /**
   * Any ShareTarget value given here goes to shareLink unchanged.
   */
  public final ShareTarget shareType;

  public ProfileLinkShareListener(final MainActivity activity,
                                    final j.z.a.e progressDialog,
                                    final ShareTarget shareType) {
    this.activity = activity;
    this.progressDialog = progressDialog;
    this.shareType = shareType;
  }

  /**
   * Same flow as ClipLinkShareListener; the only difference is the resource number passed to
   * shareLink.
   */
  @Override
  public void onComplete(final Task<ShortDynamicLink> task) {
    progressDialog.a();
    if (task.isSuccessful()) {
      final ShortDynamicLink result = task.getResult();
      activity.shareLink(
        result.getShortLink(),
        shareType,
        R.string.share_profile
      );
    }
  }
}
