package app.ui.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.drararia.drararia.fragments.EditProfileFragment;

/**
 * Copies the text into the view model's phone field. A null editable stores null, not the string
 * "null".
 */
public final class EditProfileTextConsumer implements k.b.a.e.b {
    public final EditProfileFragment editProfileFragment;

    public EditProfileTextConsumer(EditProfileFragment editProfileFragment) {
        this.editProfileFragment = editProfileFragment;
    }

    @Override
    public final void a(Object obj) {
        EditProfileFragment editProfileFragment = this.editProfileFragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        // toString is called only on a non-null value.
        String phone = event.getEditable() == null ? null : event.getEditable().toString();
        EditProfileFragment.EditProfileViewModel editProfileViewModel = editProfileFragment.viewModel;
        editProfileViewModel.phone = phone;
    }
}
