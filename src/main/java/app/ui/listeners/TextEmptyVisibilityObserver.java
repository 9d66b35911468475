/*
 * Hides a text layout while the observed string is empty and shows it otherwise.
 */
package app.ui.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

public final class TextEmptyVisibilityObserver implements Observer {
  public final TextInputLayout layout;

  public TextEmptyVisibilityObserver(final TextInputLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onChanged(final Object o) {
    final String text = (String) o;
    // TextUtils.isEmpty treats both null and "" as empty, so either gives GONE, while "abc" gives
    // VISIBLE.
    layout.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }
}
