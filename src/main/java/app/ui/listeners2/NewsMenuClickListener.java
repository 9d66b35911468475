/*
 * Opens the main activity's menu whenever the view this listener is attached to is clicked on the
 * news screen.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.annotation.NonNull;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.NewsFragment;

public final class NewsMenuClickListener implements View.OnClickListener {

    @NonNull
    public final NewsFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment host
     */
    public NewsMenuClickListener(@NonNull NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Fails with ClassCastException if the host activity is not MainActivity, and
        // requireActivity throws once the fragment is detached.
        NewsFragment fragment = this.fragment;
        ((MainActivity) fragment.requireActivity()).openMenu();
    }
}
