/*
 * Closes the verification request screen by asking the hosting MainActivity to go back;
 * requireActivity throws if the fragment is detached, and any other host activity fails the cast.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.RequestVerificationFragment;

public final class VerificationCloseClickListener implements View.OnClickListener {

    public final RequestVerificationFragment fragment;

    public VerificationCloseClickListener(final RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).goBack();
    }
}
