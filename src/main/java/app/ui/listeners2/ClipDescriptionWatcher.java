/*
 * Copies each after-text-change event from an RxBinding text view into the edit-clip fragment's
 * model description, so the model holds the latest typed text without a separate save step.
 */
package app.ui.listeners2;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import com.drararia.drararia.fragments.EditClipFragment;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

public final class ClipDescriptionWatcher implements Consumer {

    public final EditClipFragment fragment;

    public ClipDescriptionWatcher(final EditClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object o) {
        EditClipFragment fragment = this.fragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) o;
        Objects.requireNonNull(fragment);
        Editable newText = event.getEditable();
        // A null Editable is stored as null rather than as an empty string.
        fragment.model.description = newText != null ? newText.toString() : null;
    }
}
