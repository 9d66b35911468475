package app.ui.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;

import java.util.Objects;

/**
 * Copies the username field into the edit-profile view model on every change. Null text stores null,
 * not "".
 */
public final class ProfileNameWatcher implements k.b.a.e.b {

    public final EditProfileFragment fragment;

    public ProfileNameWatcher(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final Object o) {
        EditProfileFragment fragment = this.fragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) o;
        Objects.requireNonNull(fragment);
        Editable newText = event.getEditable();
        fragment.viewModel.username = newText != null ? newText.toString() : null;
    }
}
