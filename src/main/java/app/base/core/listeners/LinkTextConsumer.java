package app.base.core.listeners;

import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

/**
 * Copies the Facebook link into the view model's location slot, where UserProfileObserver keeps
 * it. A null editable stores null.
 */
public final class LinkTextConsumer implements k.b.a.e.b {
    public final EditProfileFragment fragment;

    public LinkTextConsumer(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object event) {
        Editable text = ((TextViewAfterTextChangeEvent) event).getEditable();
        fragment.viewModel.location = text != null ? text.toString() : null;
    }
}
