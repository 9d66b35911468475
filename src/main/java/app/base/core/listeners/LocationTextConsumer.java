package app.base.core.listeners;

import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Copies the location field into the view model's place name, which is sent as the location. A null editable stores null.
 */
public final class LocationTextConsumer implements Consumer<TextViewAfterTextChangeEvent> {
    public final EditProfileFragment fragment;

    public LocationTextConsumer(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TextViewAfterTextChangeEvent event) {
        Editable text = event.getEditable();
        fragment.viewModel.placeName = text != null ? text.toString() : null;
    }
}
