/*
 * Receives one after-text-change event per edit of the redemption address field and stores the
 * field's current string on fragment.viewModel.
 */
package app.ui.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Mirrors each redemption address edit into the view model's redemptionAddress, where
 * EditProfileFormObserver keeps it.
 */
public final class RedemptionAddressTextWatcher implements Consumer {
    public final EditProfileFragment fragment;

    public RedemptionAddressTextWatcher(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object textChangeEvent) {
        EditProfileFragment fragment = this.fragment;
        // Any event that is not a TextViewAfterTextChangeEvent throws ClassCastException here.
        TextViewAfterTextChangeEvent event = (TextViewAfterTextChangeEvent) textChangeEvent;
        Objects.requireNonNull(fragment);
        Editable editable = event.getEditable();
        // A null Editable stores null, not an empty string, while a non-null one is copied to an
        // immutable String, so later edits do not alter the stored value.
        fragment.viewModel.redemptionAddress = editable != null ? editable.toString() : null;
    }
}
