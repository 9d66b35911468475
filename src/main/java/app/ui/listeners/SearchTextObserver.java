package app.ui.listeners;

import android.text.Editable;

import com.drararia.drararia.activities.SongPickerActivity;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import java.util.Objects;

/**
 * Forwards search box text to the view model's query.
 */
public final class SearchTextObserver implements k.b.a.e.b {
    public final SongPickerActivity activity;

    public SearchTextObserver(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object obj) {
        SongPickerActivity activity = this.activity;
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) obj;
        Objects.requireNonNull(activity);
        Editable text = event.getEditable();
        // A null Editable becomes a null query, not an empty string.
        activity.viewModel.query.postValue(text != null ? text.toString() : null);
    }
}
