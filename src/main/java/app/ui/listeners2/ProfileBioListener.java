package app.ui.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;

public final class ProfileBioListener implements k.b.a.e.b {
    public final EditProfileFragment fragment;

    public ProfileBioListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Copies the edited text into the email; a null Editable stores a null email.
     */
    @Override
    public final void a(Object obj) {
        Editable editable = ((TextViewAfterTextChangeEvent) obj).getEditable();
        fragment.viewModel.email = editable != null ? editable.toString() : null;
    }
}
