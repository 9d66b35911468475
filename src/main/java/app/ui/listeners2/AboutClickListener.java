/*
 * Clicks on the about screen go back through the hosting MainActivity's goBack; requireActivity
 * throws if the fragment is detached, and the cast fails under any other host activity.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.AboutFragment;

public final class AboutClickListener implements View.OnClickListener {

    public final AboutFragment fragment;

    public AboutClickListener(final AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).goBack();
    }
}
