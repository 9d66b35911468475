/*
 * Close button of the photo viewer: asks the hosting MainActivity to go back. The fragment must be
 * attached to a MainActivity, or requireActivity or the cast throws.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.PhotoViewerFragment;

public final class PhotoViewerCloseListener implements View.OnClickListener {
    public final PhotoViewerFragment fragment;

    public PhotoViewerCloseListener(PhotoViewerFragment photoViewerFragment) {
        this.fragment = photoViewerFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).goBack();
    }
}
