/*
 * Clicks routed here ask the hosting MainActivity to show its login-required prompt; the fragment
 * must be attached to a MainActivity.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;

public final class AuthClickListener implements View.OnClickListener {

    public final AuthFragment fragment;

    public AuthClickListener(final AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).showLoginRequired();
    }
}
