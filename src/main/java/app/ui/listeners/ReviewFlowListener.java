/*
 * Receives a ReviewInfo and starts PlayCoreDialogWrapperActivity with the info's confirmation
 * intent, the window's current system UI visibility, and a result receiver built from
 * reviewManager.b and a new completion source. ReviewFlowCompleteListener is then attached to that
 * source's task through a fixed executor.
 */
package app.ui.listeners;

import android.content.Intent;

import com.drararia.drararia.activities.MainActivity;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.concurrent.Executor;

public final class ReviewFlowListener implements j.u.b.f.a.i.c {
  public final MainActivity activity;
  public final j.u.b.f.a.g.a reviewManager;

  public ReviewFlowListener(final MainActivity activity,
                            final j.u.b.f.a.g.a reviewManager) {
    this.activity = activity;
    this.reviewManager = reviewManager;
  }

  @Override
  public void a(final Object o) {
    // The incoming value must be a ReviewInfo, or the cast throws.
    final ReviewInfo info = (ReviewInfo) o;
    // launches the in-app review dialog and waits for its result
    final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
    intent.putExtra("confirmation_intent", info.a());
    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
    // A fresh completion source is made on each call, so each launch has its own receiver and
    // task.
    final j.u.b.f.a.i.n_2 completionSource = new j.u.b.f.a.i.n_2<>();
    intent.putExtra("result_receiver", new com.google.android.play.core.review.b(reviewManager.b, completionSource));
    activity.startActivity(intent);
    final j.u.b.f.a.i.r_2 task = completionSource.a;
    final Executor executor = j.u.b.f.a.i.e.a;
    // The listener is attached after startActivity returns, and it runs through the executor taken
    // from j.u.b.f.a.i.e.a.
    task.b.a(new j.u.b.f.a.i.g_2<>(executor, ReviewFlowCompleteListener.instance));
    task.d();
  }
}
