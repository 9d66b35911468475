package app.ui.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;
import io.reactivex.rxjava3.functions.Consumer;

public final class EmailTextWatcher implements Consumer {
    public final EditProfileFragment fragment;

    public EmailTextWatcher(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Copies the edited text into the email; a null Editable stores a null email.
     */
    @Override
    public final void accept(Object obj) {
        Editable editable = ((TextViewAfterTextChangeEvent) obj).getEditable();
        fragment.viewModel.email = editable != null ? editable.toString() : null;
    }
}
