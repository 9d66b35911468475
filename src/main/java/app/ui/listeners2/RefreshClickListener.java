/*
 * Click handler that calls reloadClip on the fragment it was built with; the clicked view is not
 * read.
 */
package app.ui.listeners2;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final ClipFragment clipFragment;

    public RefreshClickListener(ClipFragment clipFragment) {
        this.clipFragment = clipFragment;
    }

    @Override
    public final void onClick(View view) {
        this.clipFragment.reloadClip();
    }
}
