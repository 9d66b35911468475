/*
 * Sends a toolbar tap on the comments screen to MainActivity.goBack; the cast throws
 * ClassCastException if the fragment's host is another activity.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.CommentsFragment;

public final class ToolbarClickListener implements View.OnClickListener {
    public final CommentsFragment fragment;

    public ToolbarClickListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) this.fragment.requireActivity()).goBack();
    }
}
