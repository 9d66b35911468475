package app.ui.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;
import io.reactivex.rxjava3.functions.Consumer;

public final class LinkedinTextWatcher implements Consumer {
    public final EditProfileFragment fragment;

    public LinkedinTextWatcher(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on each text event; the LinkedIn link goes to the view model's linkedin field, where
     * EditProfileFormObserver keeps it; a null Editable stores null, not an empty string.
     */
    @Override
    public void accept(Object o) {
        EditProfileFragment fragment = this.fragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) o;
        Editable t = event.getEditable();
        fragment.viewModel.linkedin = t != null ? t.toString() : null;
    }
}
