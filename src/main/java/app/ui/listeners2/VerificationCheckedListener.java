package app.ui.listeners2;

import android.widget.CompoundButton;

import com.drararia.drararia.fragments.RequestVerificationFragment;

/**
 * Mirrors every checked change, on or off, into the view model's consent flag.
 */
public final class VerificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RequestVerificationFragment fragment;

    public VerificationCheckedListener(RequestVerificationFragment requestVerificationFragment) {
        this.fragment = requestVerificationFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.viewModel.consentGiven = isChecked;
    }
}
