package app.base.core.listeners;

import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

/**
 * Copies the location field into the view model's place name, which is sent as the location. A null editable stores null.
 */
public final class LocationTextConsumer implements k.b.a.e.b {
    public final EditProfileFragment fragment;

    public LocationTextConsumer(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object event) {
        Editable text = ((TextViewAfterTextChangeEvent) event).getEditable();
        fragment.viewModel.placeName = text != null ? text.toString() : null;
    }
}
