/*
 * Closes the clip editor by asking the hosting MainActivity to go back; the fragment must still be
 * attached to a MainActivity, or requireActivity or the cast throws.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.EditClipFragment;

public final class EditClipCloseClickListener implements View.OnClickListener {

    public final EditClipFragment fragment;

    public EditClipCloseClickListener(final EditClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).goBack();
    }
}
