package app.client.core.ui;

import androidx.lifecycle.Observer;

import app.common.LoadState;

/**
 * Observes the discover challenges' load state, which the screen does not show: the challenges
 * area appears when challenges arrive.
 */
public final class LoadStateObserver implements Observer<LoadState> {
    public static final LoadStateObserver INSTANCE = new LoadStateObserver();

    @Override
    public void onChanged(LoadState state) {
    }
}
