package app.ui.listeners;

import app.utils.ShareTarget;
import com.drararia.drararia.activities.MainActivity;

public final class MainShareResultListener implements j.u.b.d.o.f_2 {
  public final MainActivity activity;
  public final j.z.a.e progressDialog;
  public final ShareTarget shareType;

  public MainShareResultListener(final MainActivity activity,
                                 final j.z.a.e progressDialog,
                                 final ShareTarget shareType) {
    this.activity = activity;
    this.progressDialog = progressDialog;
    this.shareType = shareType;
  }

  /**
   * a() runs on every completion, before the outcome is checked. A link is shared only when p() is
   * true.
   */
  @Override
  public void onComplete(final j.u.b.d.o.l_2 task) {
    progressDialog.a();
    if (task.p()) {
      final j.u.d.r.e result  = (j.u.d.r.e) task.l();
      activity.shareLink(
        result.f0(),
        shareType,
        2131952618
      );
    }
  }
}
