package app.ui.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;

public final class EditBioListener implements k.b.a.e.b {
    public final EditProfileFragment fragment;

    public EditBioListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on each text event; the LinkedIn link goes to the view model's instagram slot, where
     * UserProfileObserver keeps it; a null Editable stores null, not an empty string.
     */
    @Override
    public void a(Object o) {
        EditProfileFragment fragment = this.fragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) o;
        Editable t = event.getEditable();
        fragment.viewModel.instagram = t != null ? t.toString() : null;
    }
}
