package app.ui.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;

import java.util.Objects;

/**
 * Mirrors each redemption address edit into the view model's pinterest slot, where
 * UserProfileObserver keeps it.
 */
public final class DescriptionWatcher implements k.b.a.e.b {
    public final EditProfileFragment fragment;

    public DescriptionWatcher(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object textChangeEvent) {
        EditProfileFragment fragment = this.fragment;
        TextViewAfterTextChangeEvent _event = (TextViewAfterTextChangeEvent) textChangeEvent;
        Objects.requireNonNull(fragment);
        Editable editable = _event.getEditable();
        // A null editable stores null, not an empty string.
        fragment.viewModel.pinterest = editable != null ? editable.toString() : null;
    }
}
