package app.ui.listeners2;

import android.text.Editable;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import com.drararia.drararia.fragments.EditClipFragment;

import java.util.Objects;

/**
 * Copies the description field into the edit-clip view model on every change. Null text stores
 * null, not "".
 */
public final class ClipDescriptionWatcher implements k.b.a.e.b {

    public final EditClipFragment fragment;

    public ClipDescriptionWatcher(final EditClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final Object o) {
        EditClipFragment fragment = this.fragment;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) o;
        Objects.requireNonNull(fragment);
        Editable newText = event.getEditable();
        fragment.model.description = newText != null ? newText.toString() : null;
    }
}
