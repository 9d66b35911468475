package app.core.common.listeners;

import android.view.View;

import com.drararia.drararia.activities.EmailLoginActivity;
import com.google.android.material.textfield.TextInputLayout;
import androidx.lifecycle.Observer;

/**
 * Follows whether the email already has an account: the name is asked for only when it has none
 * and the code was sent.
 */
public final class EmailLoginNameValidObserver implements Observer<Boolean> {
    public final EmailLoginActivity activity;
    public final TextInputLayout nameLayout;

    public EmailLoginNameValidObserver(EmailLoginActivity activity, TextInputLayout nameLayout) {
        this.activity = activity;
        this.nameLayout = nameLayout;
    }

    @Override
    public void onChanged(Boolean exists) {
        nameLayout.setVisibility(!exists && activity.viewModel.emailValid.getValue() ? View.VISIBLE : View.GONE);
    }
}
