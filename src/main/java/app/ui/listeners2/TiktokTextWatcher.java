package app.ui.listeners2;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import android.text.Editable;

import com.drararia.drararia.fragments.EditProfileFragment;
import io.reactivex.rxjava3.functions.Consumer;

public final class TiktokTextWatcher implements Consumer {
    public final EditProfileFragment fragment;

    public TiktokTextWatcher(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Copies the edited TikTok link into the view model's tiktok field, where EditProfileFormObserver
     * keeps it; a null Editable stores null.
     */
    @Override
    public final void accept(Object obj) {
        Editable editable = ((TextViewAfterTextChangeEvent) obj).getEditable();
        fragment.viewModel.tiktok = editable != null ? editable.toString() : null;
    }
}
