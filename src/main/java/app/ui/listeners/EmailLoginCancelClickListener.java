/*
 * Closes the email login screen on any click by calling finish on the activity given to the
 * constructor, with no other state involved.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.EmailLoginActivity;

public final class EmailLoginCancelClickListener implements View.OnClickListener {
  public final EmailLoginActivity activity;

  public EmailLoginCancelClickListener(final EmailLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View view) {
    activity.finish();
  }
}
