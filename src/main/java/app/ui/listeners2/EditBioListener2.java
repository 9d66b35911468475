package app.ui.listeners2;

import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;

public final class EditBioListener2 implements k.b.a.e.b {
    public final EditProfileFragment fragment;

    public EditBioListener2(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on each text event; a null Editable stores null in the bio, not an empty string.
     */
    @Override
    public void a(Object o) {
        EditProfileFragment fragment = this.fragment;
        j.y.a.c.a event = (j.y.a.c.a) o;
        Editable t = event.b;
        fragment.viewModel.bio = t != null ? t.toString() : null;
    }
}
