package app.base.core.listeners;

import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Copies the Facebook link into the view model's facebook field, where EditProfileFormObserver
 * keeps it. A null editable stores null.
 */
public final class FacebookTextConsumer implements Consumer<TextViewAfterTextChangeEvent> {
    public final EditProfileFragment fragment;

    public FacebookTextConsumer(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TextViewAfterTextChangeEvent event) {
        Editable text = event.getEditable();
        fragment.viewModel.facebook = text != null ? text.toString() : null;
    }
}
