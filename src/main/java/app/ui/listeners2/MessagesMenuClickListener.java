/*
 * Opens the main activity's menu whenever the view this listener is attached to is clicked on the
 * messages screen.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.annotation.NonNull;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.MessagesFragment;

public final class MessagesMenuClickListener implements View.OnClickListener {

    @NonNull
    public final MessagesFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment host
     */
    public MessagesMenuClickListener(@NonNull MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The cast requires MainActivity as the host: requireActivity throws once the fragment is
        // detached, and any other host activity fails with ClassCastException.
        MessagesFragment fragment = this.fragment;
        ((MainActivity) fragment.requireActivity()).openMenu();
    }
}
