package app.base.core.listeners;

import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Copies the Facebook link into the view model's location slot, where UserProfileObserver keeps
 * it. A null editable stores null.
 */
public final class LinkTextConsumer implements Consumer<TextViewAfterTextChangeEvent> {
    public final EditProfileFragment fragment;

    public LinkTextConsumer(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TextViewAfterTextChangeEvent event) {
        Editable text = event.getEditable();
        fragment.viewModel.location = text != null ? text.toString() : null;
    }
}
