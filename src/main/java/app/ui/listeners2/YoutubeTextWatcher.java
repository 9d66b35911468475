/*
 * Fed by an RxBinding after-text-change stream. It turns the field's editable into a String and
 * stores it in the edit-profile view model on every event.
 */
package app.ui.listeners2;

import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Copies the YouTube link into the view model's youtube field, where EditProfileFormObserver keeps it,
 * after every change.
 */
public final class YoutubeTextWatcher implements Consumer {

    public final EditProfileFragment fragment;

    public YoutubeTextWatcher(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object event) {
        EditProfileFragment fragment = this.fragment;
        TextViewAfterTextChangeEvent textChangeEvent = (TextViewAfterTextChangeEvent) event;

        Editable editable = textChangeEvent.getEditable();
        // A null editable stores null, while a field that has been cleared stores the empty
        // string.
        String text = editable != null ? editable.toString() : null;
        // The value is overwritten on each change, so it always holds only the latest text.
        fragment.viewModel.youtube = text;
    }
}
