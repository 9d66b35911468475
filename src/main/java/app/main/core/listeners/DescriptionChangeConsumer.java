package app.main.core.listeners;

import android.text.Editable;

import com.drararia.drararia.activities.UploadActivity;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

/**
 * Copies the description field into the upload form on every change.
 */
public final class DescriptionChangeConsumer implements k.b.a.e.b {
    public final UploadActivity activity;

    public DescriptionChangeConsumer(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object event) {
        Editable text = ((TextViewAfterTextChangeEvent) event).getEditable();
        activity.viewModel.description = text != null ? text.toString() : null;
    }
}
