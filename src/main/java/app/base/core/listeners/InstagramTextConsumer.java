package app.base.core.listeners;

import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Copies the Instagram link into the view model's instagram field, where EditProfileFormObserver
 * keeps it. A null editable stores null.
 */
public final class InstagramTextConsumer implements Consumer<TextViewAfterTextChangeEvent> {
    public final EditProfileFragment fragment;

    public InstagramTextConsumer(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TextViewAfterTextChangeEvent event) {
        Editable text = event.getEditable();
        fragment.viewModel.instagram = text != null ? text.toString() : null;
    }
}
