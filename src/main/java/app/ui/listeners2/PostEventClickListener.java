package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;

import app.EditClipDirections;

/**
 * Opens the edit screen of the current clip. clip must be non-null and the host a MainActivity.
 */
public final class PostEventClickListener implements View.OnClickListener {
    public final ClipFragment clipFragment;

    public PostEventClickListener(ClipFragment clipFragment) {
        this.clipFragment = clipFragment;
    }

    @Override
    public final void onClick(View view) {
        ClipFragment clipFragment = this.clipFragment;
        MainActivity mainActivity = (MainActivity) clipFragment.requireActivity();
        int clipId = clipFragment.clip.id;
        // The second direction argument is always null here.
        mainActivity.getNavController().navigate(new EditClipDirections(clipId, null));
    }
}
