/*
 * Mirrors the call-to-action link field into the upload view model's ctaLink after each edit. The
 * draft and upload code read that field, not the view.
 */
package app.main.core.listeners;

import android.text.Editable;

import com.drararia.drararia.activities.UploadActivity;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Copies the call-to-action link field into the upload form on every change.
 */
public final class LinkChangeConsumer implements Consumer<TextViewAfterTextChangeEvent> {
    public final UploadActivity activity;

    public LinkChangeConsumer(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(TextViewAfterTextChangeEvent event) {
        Editable text = event.getEditable();
        // A null Editable gives a null link, not the text "null", so the link part is left out of
        // an upload.
        activity.viewModel.ctaLink = text != null ? text.toString() : null;
    }
}
