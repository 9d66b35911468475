package app.main.core.listeners;

import android.text.Editable;

import com.drararia.drararia.activities.UploadActivity;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

/**
 * Copies the call-to-action link field into the upload form on every change.
 */
public final class LinkChangeConsumer implements k.b.a.e.b {
    public final UploadActivity activity;

    public LinkChangeConsumer(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object event) {
        Editable text = ((TextViewAfterTextChangeEvent) event).getEditable();
        activity.viewModel.ctaLink = text != null ? text.toString() : null;
    }
}
