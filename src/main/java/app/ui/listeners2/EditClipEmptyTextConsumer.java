package app.ui.listeners2;

import android.text.TextUtils;

import com.drararia.drararia.fragments.EditClipFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Runs after each text change in the edit-clip field. Nonempty text never changes the selection.
 */
public final class EditClipEmptyTextConsumer implements Consumer {

    public final EditClipFragment fragment;

    public EditClipEmptyTextConsumer(EditClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object event) {
        EditClipFragment fragment = this.fragment;
        TextViewAfterTextChangeEvent textChangeEvent = (TextViewAfterTextChangeEvent) event;

        // Clearing the text also drops the selection tied to it
        if (TextUtils.isEmpty(textChangeEvent.getEditable())) {
            // All three fields are cleared together so that no partial selection is left behind.
            fragment.clipState.selectedItem = null;
            fragment.clipState.selectedItemId = null;
            fragment.clipState.selectedItemName = null;
        }
    }
}
