package app.base.core.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.drararia.drararia.R;
import com.drararia.drararia.fragments.EditProfileFragment;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A payout option: once checked, its mode (modes[index]) is kept in the view model's redemptionMode,
 * and the address field shows, asking for that mode's address (labels[index]).
 */
public final class RedemptionOptionListener implements CompoundButton.OnCheckedChangeListener {
    public final EditProfileFragment fragment;
    public final String[] modes;
    public final int index;
    public final TextInputLayout address;
    public final String[] labels;

    public RedemptionOptionListener(EditProfileFragment fragment, String[] modes, int index, TextInputLayout address, String[] labels) {
        this.fragment = fragment;
        this.modes = modes;
        this.index = index;
        this.address = address;
        this.labels = labels;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            fragment.viewModel.redemptionMode = modes[index];
            address.setHint(fragment.getString(R.string.redemption_address_hint, labels[index]));
            address.setVisibility(View.VISIBLE);
        }
    }
}
