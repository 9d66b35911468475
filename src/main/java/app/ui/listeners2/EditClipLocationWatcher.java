package app.ui.listeners2;

import android.text.TextUtils;

import com.drararia.drararia.fragments.EditClipFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Runs after each text change in the location field. Nonempty text never changes the place.
 */
public final class EditClipLocationWatcher implements Consumer {

    public final EditClipFragment fragment;

    public EditClipLocationWatcher(EditClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object event) {
        EditClipFragment fragment = this.fragment;
        TextViewAfterTextChangeEvent textChangeEvent = (TextViewAfterTextChangeEvent) event;

        // Clearing the text also drops the place tied to it
        if (TextUtils.isEmpty(textChangeEvent.getEditable())) {
            // All three fields are cleared together so that no partial place is left behind.
            fragment.model.location = null;
            fragment.model.latitude = null;
            fragment.model.longitude = null;
        }
    }
}
