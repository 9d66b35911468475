package app.ui.listeners2;

import com.drararia.drararia.fragments.EditProfileFragment;

/**
 * Copies the text into the view model's phone field. A null event.b stores null, not the string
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
        j.y.a.c.a event = (j.y.a.c.a) obj;
        // toString is called only on a non-null value.
        String phone = event.b == null ? null : event.b.toString();
        EditProfileFragment.EditProfileViewModel editProfileViewModel = editProfileFragment.viewModel;
        editProfileViewModel.phone = phone;
    }
}
