/*
 * Drives a progress view from a LoadState stream: it is VISIBLE only for LOADING and GONE for
 * every other state, including null.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.drararia.drararia.fragments.ProfileFragment;

import app.common.LoadState;

/**
 * Shows the profile's progress view while the profile loads.
 */
public final class LoadStateObserver implements Observer<LoadState> {
    public final ProfileFragment fragment;
    public final View progress;

    public LoadStateObserver(ProfileFragment fragment, View progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void onChanged(LoadState state) {
        // GONE rather than INVISIBLE frees the view's layout space once loading ends.
        progress.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
