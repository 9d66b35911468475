package app.ui.listeners2;

import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;

public final class ProfileBioListener implements k.b.a.e.b {
    public final EditProfileFragment fragment;

    public ProfileBioListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Copies the edited text into the profile bio; a null Editable stores a null bio.
     */
    @Override
    public final void a(Object obj) {
        Editable editable = ((j.y.a.c.a) obj).b;
        fragment.profile.bio = editable != null ? editable.toString() : null;
    }
}
