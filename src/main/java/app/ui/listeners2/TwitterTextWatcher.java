package app.ui.listeners2;

import android.text.Editable;

import androidx.annotation.NonNull;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * This class decorates change callback on the Twitter link field.
 */
public final class TwitterTextWatcher implements Consumer<TextViewAfterTextChangeEvent> {

    /**
     * Target observer.
     */
    @NonNull
    public final EditProfileFragment fragment;

    /**
     * Default constructor.
     *
     * @param fragment target observer
     */
    public TwitterTextWatcher(@NonNull EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TextViewAfterTextChangeEvent event) {
        EditProfileFragment fragment = this.fragment;

        // Update model on input
        Editable text = event.getEditable();
        // A null editable stores null rather than an empty string; every text change overwrites
        // the view model's twitter field, where EditProfileFormObserver keeps the Twitter link.
        fragment.viewModel.twitter = (text != null) ? text.toString() : null;

    }
}
