package app.base.core.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The in-app payout option: once checked, no payout mode is kept (the view model's redemptionMode)
 * and the address field hides.
 */
public final class RedemptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EditProfileFragment fragment;
    public final TextInputLayout address;

    public RedemptionCheckedListener(EditProfileFragment fragment, TextInputLayout address) {
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            fragment.viewModel.redemptionMode = null;
            address.setVisibility(View.GONE);
        }
    }
}
