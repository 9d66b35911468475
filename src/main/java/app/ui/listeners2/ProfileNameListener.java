package app.ui.listeners2;

import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;

public final class ProfileNameListener implements k.b.a.e.b {
    public final EditProfileFragment fragment;

    public ProfileNameListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Copies the edited text into the profile name; a null Editable stores a null name.
     */
    @Override
    public final void a(Object obj) {
        Editable editable = ((j.y.a.c.a) obj).b;
        fragment.profile.name = editable != null ? editable.toString() : null;
    }
}
