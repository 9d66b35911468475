/*
 * Takes RxBinding after-text-change events from the edit-profile bio field and writes the text
 * into the fragment's view model, so viewModel.bio matches what the user has typed after each
 * edit.
 */
package app.ui.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Copies the bio field into the edit-profile view model on every change. Null text stores null,
 * not "".
 */
public final class BioTextWatcher implements Consumer {

    public final EditProfileFragment fragment;

    public BioTextWatcher(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object o) {
        EditProfileFragment fragment = this.fragment;
        // The stream must deliver TextViewAfterTextChangeEvent objects; any other value throws
        // ClassCastException at this cast.
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) o;
        Objects.requireNonNull(fragment);
        Editable newText = event.getEditable();
        fragment.viewModel.bio = newText != null ? newText.toString() : null;
    }
}
