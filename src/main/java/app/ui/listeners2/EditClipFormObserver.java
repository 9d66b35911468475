/*
 * Copies a loaded clip into both the edit form and the fragment's editable model whenever the
 * observed clip changes. Each assignment such as model.location = clip.location returns the stored
 * value, so the model and the widget receive the same value in one step. The spinners are
 * positioned by looking the clip's value up in the supplied language and call-to-action label
 * lists. Those lists must therefore hold their values in the same order as the spinner entries.
 */
package app.ui.listeners2;

import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.fragments.EditClipFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * This class updates form in {@link EditClipFragment} on new data received.
 */
public final class EditClipFormObserver implements Observer<Clip> {

    @NonNull
    public final EditClipFragment fragment;

    @NonNull
    public final TextInputLayout locationLayout;

    @NonNull
    public final TextInputLayout descriptionLayout;

    @NonNull
    public final Spinner languageSpinner;

    /**
     * Ordered values matching the language spinner's entries; an index in this list is used
     * directly as a spinner position.
     */
    @NonNull
    public final List languages;

    @NonNull
    public final SwitchMaterial privateSwitch;

    @NonNull
    public final SwitchMaterial commentsSwitch;

    @NonNull
    public final SwitchMaterial duetSwitch;

    @NonNull
    public final Spinner ctaSpinner;

    /**
     * Ordered labels matching the call-to-action spinner; a clip label's index here becomes the
     * spinner selection.
     */
    @NonNull
    public final List ctaLabels;

    @NonNull
    public final TextInputLayout ctaLinkLayout;

    public EditClipFormObserver(@NonNull EditClipFragment fragment, @NonNull TextInputLayout locationLayout, @NonNull TextInputLayout descriptionLayout, @NonNull Spinner languageSpinner, @NonNull List languages, @NonNull SwitchMaterial privateSwitch, @NonNull SwitchMaterial commentsSwitch, @NonNull SwitchMaterial duetSwitch, @NonNull Spinner ctaSpinner, @NonNull List ctaLabels, @NonNull TextInputLayout ctaLinkLayout) {
        this.fragment = fragment;
        this.locationLayout = locationLayout;
        this.descriptionLayout = descriptionLayout;
        this.languageSpinner = languageSpinner;
        this.languages = languages;
        this.privateSwitch = privateSwitch;
        this.commentsSwitch = commentsSwitch;
        this.duetSwitch = duetSwitch;
        this.ctaSpinner = ctaSpinner;
        this.ctaLabels = ctaLabels;
        this.ctaLinkLayout = ctaLinkLayout;
    }

    /**
     * Runs for every new clip value and overwrites any edits the user has made in these fields and
     * in the model.
     */
    @Override
    public void onChanged(Clip clip) {
        EditClipFragment fragment = this.fragment;
        TextInputLayout locationLayout = this.locationLayout;
        TextInputLayout descriptionLayout = this.descriptionLayout;
        Spinner languageSpinner = this.languageSpinner;
        List languages = this.languages;
        SwitchMaterial privateSwitch = this.privateSwitch;
        SwitchMaterial commentsSwitch = this.commentsSwitch;
        SwitchMaterial duetSwitch = this.duetSwitch;
        Spinner ctaSpinner = this.ctaSpinner;
        List ctaLabels = this.ctaLabels;
        TextInputLayout ctaLinkLayout = this.ctaLinkLayout;

        // Update location
        locationLayout.getEditText().setText(fragment.model.location = clip.location);
        // The coordinates are stored only in the model; this observer puts them into no widget,
        // but they travel with the location text.
        fragment.model.latitude = clip.latitude;
        fragment.model.longitude = clip.longitude;

        // Update description
        descriptionLayout.getEditText().setText(fragment.model.description = clip.description);

        // Update language
        languageSpinner.setSelection(languages.indexOf(fragment.model.language = clip.language));

        // Update privacy
        privateSwitch.setChecked(fragment.model._private = clip._private);

        // Update comments control
        commentsSwitch.setChecked(fragment.model.comments = clip.comments);

        // Update duet control
        duetSwitch.setChecked(fragment.model.duet = clip.duet);

        // Update call to action info
        ctaSpinner.setSelection(ctaLabels.indexOf(clip.ctaLabel));
        // Unlike the other fields, the label is stored through setValue, so anything observing
        // model.ctaLabel is notified. If clip.ctaLabel is absent from ctaLabels, indexOf returns
        // -1 and that is what the spinner above receives.
        fragment.model.ctaLabel.setValue(clip.ctaLabel);
        ctaLinkLayout.getEditText().setText(fragment.model.ctaLink = clip.ctaLink);

    }
}
