/*
 * RxBinding consumer that copies the text from each after-text-change event into
 * EditProfileViewModel.phone, so the model follows what is typed without reading the view later.
 */
package app.ui.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.drararia.drararia.fragments.EditProfileFragment;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Copies the text into the view model's phone field. A null editable stores null, not the string
 * "null".
 */
public final class PhoneTextWatcher implements Consumer {
    public final EditProfileFragment editProfileFragment;

    public PhoneTextWatcher(EditProfileFragment editProfileFragment) {
        this.editProfileFragment = editProfileFragment;
    }

    @Override
    public final void accept(Object obj) {
        EditProfileFragment editProfileFragment = this.editProfileFragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        // toString takes a copy of the text at this moment; later edits to the same Editable reach
        // the model only through the next event.
        String phone = event.getEditable() == null ? null : event.getEditable().toString();
        EditProfileFragment.EditProfileViewModel editProfileViewModel = editProfileFragment.viewModel;
        // Only the view model is written and the text view is never touched, so this cannot set
        // off another text event.
        editProfileViewModel.phone = phone;
    }
}
