package app.base.core.listeners;

import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

/**
 * Copies the Snapchat link into the view model's facebook slot, where UserProfileObserver keeps
 * it. A null editable stores null.
 */
public final class SnapchatTextConsumer implements k.b.a.e.b {
    public final EditProfileFragment fragment;

    public SnapchatTextConsumer(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object event) {
        Editable text = ((TextViewAfterTextChangeEvent) event).getEditable();
        fragment.viewModel.facebook = text != null ? text.toString() : null;
    }
}
