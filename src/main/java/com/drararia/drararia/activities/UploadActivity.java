/*
 * Builds the form for an upload's details, starting either from a Draft passed in the intent or
 * from the "video" and "song_id" extras. onCreate first copies the draft, if there is one, into
 * the UploadViewModel. It then fills each widget from the view model and attaches listener classes
 * that receive this activity. Three text-change subscriptions are kept in subscriptions, and
 * onDestroy disposes them. onActivityResult writes a picked Places result into the location
 * fields. onDestroy deletes the input video only when no draft was opened and deleteInputOnDestroy
 * is still true.
 */
package com.drararia.drararia.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.internal.f0.AppHelpers;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.data.dbs.ClientDatabase;
import com.drararia.drararia.data.entities.Draft;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;


import app.client.core.util.RegexPatterns;
import app.main.core.listeners.DescriptionChangeConsumer;
import app.main.core.listeners.LocationPickClickListener;
import app.ui.listeners.ClearUploadMetaListener;
import app.ui.listeners.UploadPrivateCheckedListener;
import app.main.core.listeners.UploadNextClickListener;
import app.main.core.listeners.SaveDraftClickListener;
import app.ui.listeners.TextEmptyVisibilityObserver;
import app.ui.listeners.UploadDuetCheckedListener;
import app.ui.listeners.UploadPreviewClickListener;
import app.ui.listeners.UploadDialogClickListener;
import app.ui.listeners.UploadCommentsCheckedListener;
import app.main.core.listeners.LinkChangeConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

import androidx.core.os.ConfigurationCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import io.reactivex.rxjava3.disposables.Disposable;

public class UploadActivity extends AppCompatActivity {

    /**
     * Non-null only when the screen was opened from a saved draft. It picks the top-start button's
     * icon and listener and keeps onDestroy from deleting the video.
     */
    public Draft draft;
    /**
     * Comes from draft.video or from the "video" extra. It is read for the preview frame and, for
     * non-draft uploads, deleted in onDestroy.
     */
    public String videoPath;
    /**
     * Holds -1 when there is no song, whether draft.songId is null or the "song_id" extra is
     * absent.
     */
    public int songId;
    public UploadViewModel viewModel;
    /**
     * Starts true. Setting it to false before the activity is destroyed keeps the input video file
     * on disk.
     */
    public boolean deleteInputOnDestroy = true;
    /**
     * Holds the RxBinding text-change subscriptions made in onCreate so onDestroy can dispose all
     * of them together.
     */
    public final List<Disposable> subscriptions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        // getParcelableExtra gives null when the intent has no "draft" extra, and that null
        // selects the new-upload branches below.
        draft = getIntent().getParcelableExtra("draft");
        if (draft != null) {
            ImageButton save = findViewById(R.id.base_top_start_button);
            save.setImageResource(R.drawable.ic_save_draft);
            save.setOnClickListener(new UploadDialogClickListener(this));
        } else {
            ImageButton draftButton = findViewById(R.id.base_top_start_button);
            draftButton.setImageResource(R.drawable.ic_draft);
            draftButton.setOnClickListener(new SaveDraftClickListener(this));
        }
        TextView title = findViewById(R.id.base_top_title_text_view);
        title.setText(R.string.create_upload);
        ImageButton next = findViewById(R.id.base_top_end_button);
        next.setImageResource(R.drawable.ic_next);
        next.setOnClickListener(new UploadNextClickListener(this));
        // Scoped to this activity, so the provider returns the same UploadViewModel instance while
        // the activity is recreated.
        viewModel = new ViewModelProvider(this).get(UploadViewModel.class);
        if (draft != null) {
            //noinspection ConstantConditions
            songId = draft.songId != null ? draft.songId : -1;
            //noinspection ConstantConditions
            videoPath = draft.video;
            viewModel.description = draft.description;
            viewModel.language = draft.language;
            viewModel.isPrivate = draft.isPrivate;
            viewModel.hasComments = draft.hasComments;
            viewModel.allowDuet = draft.allowDuet;
            // ctaLabel is LiveData, so it is set with setValue and the observer added near the end
            // of onCreate sees the draft's label.
            viewModel.ctaLabel.setValue(draft.ctaLabel);
            viewModel.ctaLink = draft.ctaLink;
            viewModel.location = draft.location;
            viewModel.latitude = draft.latitude;
            viewModel.longitude = draft.longitude;
        } else {
            songId = getIntent().getIntExtra("song_id", -1);
            videoPath = getIntent().getStringExtra("video");
        }
        // TimeUnit.SECONDS.toMicros(3) turns 3 seconds into 3,000,000, which is passed as the time
        // argument of videoFrame.
        Bitmap bitmap = AppHelpers.videoFrame(videoPath, TimeUnit.SECONDS.toMicros(3));
        ImageView preview = findViewById(R.id.upload_preview_image_view);
        preview.setImageBitmap(bitmap);
        preview.setOnClickListener(new UploadPreviewClickListener(this));
        TextInputLayout location = findViewById(R.id.upload_location_text_view);
        //noinspection ConstantConditions
        location.getEditText().setText(viewModel.location);
        InitialValueObservable<TextViewAfterTextChangeEvent> locationChangeObservable = RxTextView.afterTextChangeEvents(location.getEditText());
        // The text was set just above. skipInitialValue drops that restored text, so only later
        // changes reach ClearUploadMetaListener.
        Disposable locationSubscription = locationChangeObservable.skipInitialValue()
                .subscribe(new ClearUploadMetaListener(this));
        subscriptions.add(locationSubscription);
        boolean isMobilityEnabled = getResources().getBoolean(R.bool.languages_mobility);
        // When R.bool.languages_mobility is false the location field is hidden, but its end-icon
        // listener is still attached below.
        if (!isMobilityEnabled) {
            location.setVisibility(View.GONE);
        }
        location.setEndIconOnClickListener(new LocationPickClickListener(this));
        TextInputLayout description = findViewById(R.id.upload_description_text_view);
        description.getEditText().setText(viewModel.description);
        InitialValueObservable<TextViewAfterTextChangeEvent> descriptionChangeObservable = RxTextView.afterTextChangeEvents(description.getEditText());
        Disposable descriptionSubscription = descriptionChangeObservable.skipInitialValue()
                .subscribe(new DescriptionChangeConsumer(this));
        subscriptions.add(descriptionSubscription);
        // languages_values supplies the labels shown in the spinner, and languages_paths supplies
        // the stored codes. Position N in one must match position N in the other.
        ArrayAdapter<CharSequence> languageValues = ArrayAdapter
                .createFromResource(this, R.array.languages_values, android.R.layout.simple_spinner_item);
        languageValues.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner language = findViewById(R.id.upload_language_spinner);
        language.setAdapter(languageValues);
        List<String> languages = Arrays.asList(getResources()
                .getStringArray(R.array.languages_paths));
        language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the chosen spinner position to its code in languages_paths and stores it in
                // the view model.
                viewModel.language = languages.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only when neither the draft nor an earlier selection gave a language: the device's first
        // locale as an ISO-639-2 code, for example "eng", is used if the list holds it, otherwise
        // the first entry.
        if (TextUtils.isEmpty(viewModel.language)) {
            Configuration config = Resources.getSystem().getConfiguration();
            String locale = ConfigurationCompat.getLocales(config).get(0).getISO3Language();
            if (languages.contains(locale)) {
                viewModel.language = locale;
            } else {
                viewModel.language = languages.get(0);
            }
        }
        // Moves the spinner to the stored code's position. Because the listener is already
        // attached, the selection also writes that code back.
        language.setSelection(languages.indexOf(viewModel.language));
        SwitchMaterial privacy = findViewById(R.id.upload_private_switch);
        //noinspection ConstantConditions
        privacy.setChecked(viewModel.isPrivate);
        privacy.setOnCheckedChangeListener(new UploadPrivateCheckedListener(this));
        SwitchMaterial comments = findViewById(R.id.upload_comments_switch);
        //noinspection ConstantConditions
        comments.setChecked(viewModel.hasComments);
        comments.setOnCheckedChangeListener(new UploadCommentsCheckedListener(this));
        final SwitchMaterial duet = findViewById(R.id.upload_duet_switch);
        //noinspection ConstantConditions
        duet.setChecked(viewModel.allowDuet);
        duet.setOnCheckedChangeListener(new UploadDuetCheckedListener(this));
        // When R.bool.player_enable_duet is false the duet switch is hidden, though its listener
        // and view-model value stay set.
        boolean isDuetEnabled = getResources().getBoolean(R.bool.player_enable_duet);
        duet.setVisibility(isDuetEnabled ? View.VISIBLE : View.GONE);
        // As with languages, actions_values are the shown labels and actions_keys are the stored
        // keys, kept in the same order.
        ArrayAdapter<CharSequence> ctaValues = ArrayAdapter
                .createFromResource(this, R.array.actions_values, android.R.layout.simple_spinner_item);
        ctaValues.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        final Spinner cta = findViewById(R.id.upload_action_spinner);
        cta.setAdapter(ctaValues);
        final List<String> ctas = Arrays.asList(getResources().getStringArray(R.array.actions_keys));
        cta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // postValue delivers the key to ctaLabel observers on the main thread at a later
                // point, not at once.
                viewModel.ctaLabel.postValue(ctas.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Restores the draft's CTA key by finding its position among actions_keys.
        cta.setSelection(ctas.indexOf(viewModel.ctaLabel.getValue()));
        final TextInputLayout ctaLink = findViewById(R.id.upload_link_text_view);
        ctaLink.getEditText().setText(viewModel.ctaLink);
        InitialValueObservable<TextViewAfterTextChangeEvent> linkChangeObservable = RxTextView.afterTextChangeEvents(ctaLink.getEditText());
        Disposable linkSubscription = linkChangeObservable.skipInitialValue()
                .subscribe(new LinkChangeConsumer(this));
        subscriptions.add(linkSubscription);
        // Observed with this activity as lifecycle owner, so the link field's visibility follows
        // ctaLabel only while the activity is alive.
        viewModel.ctaLabel.observe(this, new TextEmptyVisibilityObserver(ctaLink));


        EditText descriptionEditText = description.getEditText();

        RegexPatterns.linkify(descriptionEditText, viewModel.description, null);
        // The username and hashtag helpers are attached to the description field only when
        // R.bool.interaction_mentions is true.
        boolean doesMentions = getResources().getBoolean(R.bool.interaction_mentions);
        if (doesMentions) {
            AppHelpers.suggestUsernames(this, descriptionEditText);
            AppHelpers.suggestHashtags(this, descriptionEditText);
        }

        View businessOnly = findViewById(R.id.upload_links_business_only_text_view);
        // The "business_user" flag defaults to false, which hides the business-only note.
        boolean isBusinessUser = j.x.a.a.b.i.Preferences.getBoolean("business_user", false);
        businessOnly.setVisibility(isBusinessUser ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request code 60605 is read as a Places Autocomplete result. Any
        // other result goes straight to super.
        if (requestCode == 60605 && resultCode == Activity.RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            place.getId();
            viewModel.location = place.getName();
            viewModel.latitude = place.getLatLng().latitude;
            viewModel.longitude = place.getLatLng().longitude;
            TextInputLayout location = findViewById(R.id.upload_location_text_view);
            //noinspection ConstantConditions
            location.getEditText().setText(viewModel.location);
        }
        // Called after handling, so the base class still sees every result, including 60605.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Deletes the draft's three files, then its row: a discarded or published draft. A null path would
     * make new File throw before the row is deleted.
     */
    public void deleteDraft() {
        FileUtils.deleteQuietly(new File(draft.preview));
        FileUtils.deleteQuietly(new File(draft.screenshot));
        FileUtils.deleteQuietly(new File(draft.video));
        // deleteQuietly does not throw on missing files, so the row is still deleted when the
        // files are already gone.
        MainApplication.providerRegistry.get(ClientDatabase.class).draftDao().delete(draft);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the subscriptions stops the text-change consumers from holding on to this
        // destroyed activity. The list is then emptied.
        for (Disposable subscription : subscriptions) {
            subscription.dispose();
        }
        subscriptions.clear();
        // A draft's video is left in place here; deleteDraft is what removes it. Only a fresh
        // input video is deleted, unless deleteInputOnDestroy was cleared.
        if (deleteInputOnDestroy && draft == null) {
            File input = new File(videoPath);
            if (!input.delete()) {
                j.f.c.a.StringHelpers.concat("Could not delete input video: ", input);
            }
        }
    }

    /**
     * Form state that outlives activity recreation. By default the upload is public, with comments
     * and duets allowed, and has no location.
     */
    public static class UploadViewModel extends ViewModel {

        public String description = null;
        public String language = null;
        public boolean isPrivate = false;
        public boolean hasComments = true;
        public boolean allowDuet = true;
        /**
         * Kept as LiveData so the link field can show or hide as the CTA choice changes.
         */
        public MutableLiveData<String> ctaLabel = new MutableLiveData<>();
        public String ctaLink = null;
        public String location;
        /**
         * Boxed Doubles, so null means no place has been picked; both come from a single Places
         * result.
         */
        public Double latitude;
        public Double longitude;
    }
}
