/*
 * Runs the profile-editing screen. onCreate gets a view model scoped to the fragment for form
 * state, plus the activity's shared model. onResume starts one profile fetch when no user is held
 * and none is loading. onViewCreated sends each input's text changes to listener objects that
 * write into the view model. The view model's user, state and errors LiveData then fill the form,
 * switch the loader and show field errors through observers tied to the view lifecycle. Results
 * from the image cropper and the place picker return through onActivityResult, and subscriptions
 * are released in onDestroyView.
 */
package com.drararia.drararia.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.internal.f0.AppHelpers;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.textfield.TextInputLayout;
import com.drararia.drararia.R;
import com.theartofdev.edmodo.cropper.CropImage;


import app.client.core.util.RegexPatterns;
import app.common.LoadState;
import app.api.ApiService;
import app.ui.listeners2.BackClickListener;
import app.base.core.listeners.SaveProfileClickListener;
import app.ui.listeners2.LinkedinTextWatcher;
import app.ui.listeners2.EditProfileOptionsClickListener;
import app.ui.listeners2.PhoneTextWatcher;
import app.ui.listeners2.YoutubeTextWatcher;
import app.ui.listeners2.EditProfileUserCallback;
import app.ui.listeners2.FormErrorObserver;
import app.base.core.listeners.FacebookTextConsumer;
import app.base.core.listeners.LocationTextConsumer;
import app.ui.listeners2.CityPickerClickListener;
import app.ui.listeners2.RedemptionAddressTextWatcher;
import app.ui.listeners2.NameTextWatcher;
import app.ui.listeners2.EmailTextWatcher;
import app.ui.listeners2.BioTextWatcher;
import app.ui.listeners2.ProfileLoadingVisibility;
import app.ui.listeners2.TwitterTextWatcher;
import app.ui.listeners2.TiktokTextWatcher;
import app.ui.listeners2.UsernameTextWatcher;
import app.base.core.listeners.RedemptionCheckedListener;
import app.base.core.listeners.RedemptionOptionListener;
import app.base.core.listeners.SnapchatTextConsumer;
import app.ui.listeners2.EditProfileFormObserver;
import app.base.core.listeners.InstagramTextConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;
import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileFragment extends Fragment {
    /**
     * Holds the form values that the text listeners and result handlers write, so they survive
     * view recreation while ViewModelProvider keeps the model. The LiveData fields carry per-field
     * error messages, load progress and the fetched user to observers registered in onViewCreated.
     */
    public static class EditProfileViewModel extends ViewModel {
        public String imagePath;
        public String username;
        public String bio;
        public String name;
        public String email;
        public String phone;
        public String facebook;
        public String instagram;
        public String tiktok;
        public String linkedin;
        public String snapchat;
        public String youtube;
        public String redemptionMode;
        public String twitter;
        public String redemptionAddress;
        public String placeName;
        /**
         * Boxed Doubles stay null until assigned, for example by the place picker branch of
         * onActivityResult.
         */
        public Double latitude;
        public Double longitude;

        /**
         * Maps a field name such as "email" to one message, as built by showErrors.
         */
        public final MutableLiveData<Map<String, String>> errors = new MutableLiveData<>();
        public final MutableLiveData<LoadState> state = new MutableLiveData<>();
        public final MutableLiveData<User> user = new MutableLiveData<>();
    }

    public EditProfileViewModel viewModel;
    public MainActivity.MainViewModel sharedViewModel;
    /**
     * Every Rx subscription made in onViewCreated is added here so that onDestroyView can dispose
     * of them together.
     */
    public final List<Disposable> disposables = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_edit_profile, container, false);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the model to this fragment. requireActivity scopes the
        // second model to the host activity, so it is shared with whatever else in that activity
        // requests MainViewModel.
        viewModel = new ViewModelProvider(this).get(EditProfileViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    /**
     * Throws JSONException when the response has no "errors" object. A field whose entry is absent
     * or not an array gives null from optJSONArray and is left out of the map. For example,
     * {"errors":{"email":["taken","invalid"]}} yields {email=taken}. The whole map is posted at
     * once, replacing the previous value.
     */
    public static void showErrors(EditProfileFragment fragment, JSONObject response) throws JSONException {
        JSONObject errors = response.getJSONObject("errors");
        HashMap<String, String> result = new HashMap<>();
        String[] names = new String[]{"username", "bio", "name", "email", "phone", "location", "latitude", "longitude"};
        // keep only the first message reported for each field
        for (int i = 0; i < 8; i++) {
            String name = names[i];
            JSONArray field = errors.optJSONArray(name);
            if (field != null) {
                result.put(name, field.getString(0));
            }
        }
        // postValue lets this run off the main thread; observers receive the map on the main
        // thread.
        fragment.viewModel.errors.postValue(result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every other request code is ignored here and only forwarded to super at the end.
        if (requestCode == 203) {
            // handle result of CropImageActivity
            if (resultCode == Activity.RESULT_OK) {
                CropImage.ActivityResult result = data != null ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;
                Uri uri = result.b;
                // A non-empty imagePath takes priority over the user's stored photo in
                // updateProfileImage.
                viewModel.imagePath = uri.getPath();
                updateProfileImage();
            }
        } else if (requestCode == 60605) {
            // result of the place autocomplete picker
            if (resultCode == Activity.RESULT_OK) {
                // Both the name and the coordinates are stored before the text is set, so the view
                // model already holds the new place when the location field changes.
                Place place = Autocomplete.getPlaceFromIntent(data);
                viewModel.placeName = place.getName();
                viewModel.latitude = place.getLatLng().latitude;
                viewModel.longitude = place.getLatLng().longitude;
                TextInputLayout location = getView().findViewById(R.id.location);
                // Setting this text counts as a later change, so the location subscription made in
                // onViewCreated receives it.
                location.getEditText().setText(viewModel.placeName);

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs a live view because getView is dereferenced. The image is chosen in order: a local
     * cropped file, then the user's photo URL, then the placeholder drawable.
     */
    public final void updateProfileImage() {
        User user = viewModel.user.getValue();
        final SimpleDraweeView imageView = getView().findViewById(R.id.image);

        if (!TextUtils.isEmpty(viewModel.imagePath)) {
            final Uri uri = Uri.fromFile(new File(viewModel.imagePath));
            imageView.setImageURI(uri);
        } else if (user != null && !TextUtils.isEmpty(user.photo)) {
            imageView.setImageURI(user.photo);
        } else {
            imageView.setActualImageResource(R.drawable.placeholder_avatar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // state is null before any fetch, and null is not LOADING, so the first resume passes the
        // guard below.
        LoadState state = viewModel.state.getValue();
        User user = viewModel.user.getValue();

        // Skips the request when a user is already loaded or a fetch is in flight. Resuming
        // repeatedly therefore sends at most one getProfile call until its callback changes the
        // state or user.
        if (user == null && state != LoadState.LOADING) {
            // setValue is synchronous on the main thread, so the guard takes effect before enqueue
            // returns.
            viewModel.state.setValue(LoadState.LOADING);

            MainApplication.providerRegistry.get(ApiService.class)
                    .getProfile()
                    .enqueue(new EditProfileUserCallback(EditProfileFragment.this));
        }
    }


    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageButton back = view.findViewById(R.id.toolbar_start);
        back.setImageResource(R.drawable.ic_arrow_back);
        back.setOnClickListener(new BackClickListener(this));

        TextView toolbarTitle = view.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.edit_profile);

        ImageButton cancel = view.findViewById(R.id.toolbar_end);
        cancel.setImageResource(R.drawable.ic_action_done);
        cancel.setOnClickListener(new SaveProfileClickListener(this));

        final LinearLayout bannerContainer = view.findViewById(R.id.bannerContainer);
        // The banner is shown or hidden purely by a boolean resource, with no runtime condition.
        if (getResources().getBoolean(R.bool.edit_profile_banner)) {
            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        final SimpleDraweeView imageView = view.findViewById(R.id.image);
        imageView.setOnClickListener(new EditProfileOptionsClickListener(this));

        final TextInputLayout locationInput = view.findViewById(R.id.location);
        // Each field's text changes feed a consumer that writes into the view model. Every
        // subscription goes into disposables, which are released with the view in onDestroyView.
        InitialValueObservable<TextViewAfterTextChangeEvent> locationTextChanges = RxTextView.afterTextChangeEvents(locationInput.getEditText());
        // skipInitialValue drops the event for the text present at subscription time, so only
        // later edits reach the consumer.
        Disposable disposable = locationTextChanges.skipInitialValue().subscribe(new LocationTextConsumer(this));
        disposables.add(disposable);
        // The subscription stays in place even when the field is hidden, so text set in code still
        // reaches the consumer.
        if (!getResources().getBoolean(R.bool.edit_profile_location)) {
            locationInput.setVisibility(View.GONE);
        }

        locationInput.setEndIconOnClickListener(new CityPickerClickListener(this));


        final TextInputLayout nameInput = view.findViewById(R.id.name);
        InitialValueObservable<TextViewAfterTextChangeEvent> nameTextChanges = RxTextView.afterTextChangeEvents(nameInput.getEditText());
        Disposable disposable2 = nameTextChanges.skipInitialValue().subscribe(new NameTextWatcher(this));
        disposables.add(disposable2);

        final TextInputLayout usernameInput = view.findViewById(R.id.username);
        InitialValueObservable<TextViewAfterTextChangeEvent> usernameTextChanges = RxTextView.afterTextChangeEvents(usernameInput.getEditText());
        Disposable disposable3 = usernameTextChanges.skipInitialValue().subscribe(new UsernameTextWatcher(this));
        disposables.add(disposable3);

        final TextInputLayout emailInput = view.findViewById(R.id.email);
        InitialValueObservable<TextViewAfterTextChangeEvent> emailTextChanges = RxTextView.afterTextChangeEvents(emailInput.getEditText());
        Disposable disposable4 = emailTextChanges.skipInitialValue().subscribe(new EmailTextWatcher(this));
        disposables.add(disposable4);

        final TextInputLayout phoneInput = view.findViewById(R.id.phone);
        InitialValueObservable<TextViewAfterTextChangeEvent> phoneTextChanges = RxTextView.afterTextChangeEvents(phoneInput.getEditText());
        Disposable disposable5 = phoneTextChanges.skipInitialValue().subscribe(new PhoneTextWatcher(this));
        disposables.add(disposable5);

        final TextInputLayout bioInput = view.findViewById(R.id.bio);
        InitialValueObservable<TextViewAfterTextChangeEvent> bioTextChanges = RxTextView.afterTextChangeEvents(bioInput.getEditText());
        Disposable disposable6 = bioTextChanges.skipInitialValue().subscribe(new BioTextWatcher(this));
        disposables.add(disposable6);

        final TextInputLayout facebookInput = view.findViewById(R.id.facebook);
        InitialValueObservable<TextViewAfterTextChangeEvent> facebookTextChanges = RxTextView.afterTextChangeEvents(facebookInput.getEditText());
        Disposable disposable7 = facebookTextChanges.skipInitialValue().subscribe(new FacebookTextConsumer(this));
        disposables.add(disposable7);

        final TextInputLayout instagramInput = view.findViewById(R.id.instagram);
        InitialValueObservable<TextViewAfterTextChangeEvent> instagramTextChanges = RxTextView.afterTextChangeEvents(instagramInput.getEditText());
        Disposable disposable8 = instagramTextChanges.skipInitialValue().subscribe(new InstagramTextConsumer(this));
        disposables.add(disposable8);

        final TextInputLayout linkedinInput = view.findViewById(R.id.linkedin);
        InitialValueObservable<TextViewAfterTextChangeEvent> linkedinTextChanges = RxTextView.afterTextChangeEvents(linkedinInput.getEditText());
        Disposable disposable9 = linkedinTextChanges.skipInitialValue().subscribe(new LinkedinTextWatcher(this));
        disposables.add(disposable9);

        final TextInputLayout snapchatInput = view.findViewById(R.id.snapchat);
        InitialValueObservable<TextViewAfterTextChangeEvent> snapchatTextChanges = RxTextView.afterTextChangeEvents(snapchatInput.getEditText());
        Disposable disposable10 = snapchatTextChanges.skipInitialValue().subscribe(new SnapchatTextConsumer(this));
        disposables.add(disposable10);

        final TextInputLayout tiktokInput = view.findViewById(R.id.tiktok);
        InitialValueObservable<TextViewAfterTextChangeEvent> tiktokTextChanges = RxTextView.afterTextChangeEvents(tiktokInput.getEditText());
        Disposable disposable11 = tiktokTextChanges.skipInitialValue().subscribe(new TiktokTextWatcher(this));
        disposables.add(disposable11);

        final TextInputLayout twitterInput = view.findViewById(R.id.twitter);
        InitialValueObservable<TextViewAfterTextChangeEvent> twitterTextChanges = RxTextView.afterTextChangeEvents(twitterInput.getEditText());
        Disposable disposable12 = twitterTextChanges.skipInitialValue().subscribe(new TwitterTextWatcher(this));
        disposables.add(disposable12);

        final TextInputLayout youtubeInput = view.findViewById(R.id.youtube);
        InitialValueObservable<TextViewAfterTextChangeEvent> youtubeTextChanges = RxTextView.afterTextChangeEvents(youtubeInput.getEditText());
        Disposable disposable13 = youtubeTextChanges.skipInitialValue().subscribe(new YoutubeTextWatcher(this));
        disposables.add(disposable13);

        final TextInputLayout redemptionAddress = view.findViewById(R.id.redemption_address);
        InitialValueObservable<TextViewAfterTextChangeEvent> redemptionTextChanges = RxTextView.afterTextChangeEvents(redemptionAddress.getEditText());
        Disposable disposable14 = redemptionTextChanges.skipInitialValue().subscribe(new RedemptionAddressTextWatcher(this));
        disposables.add(disposable14);

        // Observing with getViewLifecycleOwner ties each observer to this view instance. When the
        // view is recreated the old observers are removed, so they do not pile up. Only these
        // seven inputs are passed to show errors.
        viewModel.errors.observe(getViewLifecycleOwner(), new FormErrorObserver(locationInput, nameInput, usernameInput, emailInput, phoneInput, bioInput, redemptionAddress));

        final View content = view.findViewById(R.id.content);
        final View loader = view.findViewById(R.id.loader);

        // The load state alone decides whether the loader or the form content is visible.
        viewModel.state.observe(getViewLifecycleOwner(), new ProfileLoadingVisibility(loader, content));

        final RadioButton internal = view.findViewById(R.id.redemption_internal);
        // The fixed internal option gets the redemption address input so that its listener can act
        // on it when the checked state changes.
        internal.setOnCheckedChangeListener(new RedemptionCheckedListener(this, redemptionAddress));
        final RadioGroup group = view.findViewById(R.id.redemption_types);
        // modes supplies the tag for each option and modeLabels supplies its label. They are indexed in
        // parallel, so modeLabels must be at least as long as modes. An empty modes array adds no buttons.
        String[] modes = getResources().getStringArray(R.array.redemption_modes);
        String[] modeLabels = getResources().getStringArray(R.array.redemption_modes_labels);
        // If modes holds two entries, two buttons are added, tagged modes[0] and modes[1] and
        // labelled modeLabels[0] and modeLabels[1]. Each listener gets the index and both arrays.
        // The buttons are created anew for each view because the group comes from the newly
        // inflated layout.
        for (int i = 0; i < modes.length; i++) {
            RadioButton button = new RadioButton(requireContext());
            button.setText(modeLabels[i]);
            RedemptionOptionListener listener = new RedemptionOptionListener(this, modes, i, redemptionAddress, modeLabels);
            button.setOnCheckedChangeListener(listener);
            // The mode string is kept as the tag, so a button can be matched to its mode without
            // using its label.
            button.setTag(modes[i]);
            group.addView(button);
        }

        // Registered after the generated radio buttons have been added to the group. The observer
        // receives the group, both arrays and every input, so it can fill the whole form from the
        // user.
        viewModel.user.observe(getViewLifecycleOwner(), new EditProfileFormObserver(this, locationInput, nameInput, usernameInput, emailInput, phoneInput, bioInput, internal, group, modes, redemptionAddress, modeLabels, facebookInput, instagramInput, linkedinInput, snapchatInput, tiktokInput, twitterInput, youtubeInput));

        // Each link input is only shown or hidden by its resource flag; its subscription above
        // stays active either way.
        facebookInput.setVisibility(getResources().getBoolean(R.bool.link_facebook) ? View.VISIBLE : View.GONE);
        instagramInput.setVisibility(getResources().getBoolean(R.bool.link_instagram) ? View.VISIBLE : View.GONE);
        linkedinInput.setVisibility(getResources().getBoolean(R.bool.link_linkedin) ? View.VISIBLE : View.GONE);
        snapchatInput.setVisibility(getResources().getBoolean(R.bool.link_snapchat) ? View.VISIBLE : View.GONE);
        tiktokInput.setVisibility(getResources().getBoolean(R.bool.link_tiktok) ? View.VISIBLE : View.GONE);
        twitterInput.setVisibility(getResources().getBoolean(R.bool.link_twitter) ? View.VISIBLE : View.GONE);
        youtubeInput.setVisibility(getResources().getBoolean(R.bool.link_youtube) ? View.VISIBLE : View.GONE);

        EditText bio = bioInput.getEditText();

        // viewModel.bio may still be null at this point, for example on a first visit before any
        // typing.
        RegexPatterns.linkify(bio, viewModel.bio, null);

        // Username and hashtag suggestions are attached to the bio field only when the
        // chat_emoji_input resource is true.
        if (getResources().getBoolean(R.bool.chat_emoji_input)) {
            AppHelpers.suggestUsernames(requireContext(), bio);
            AppHelpers.suggestHashtags(requireContext(), bio);

        }
    }

    @Nullable
    public static User.UserLink findUserLink(String type, List<User.UserLink> list) {
        if (list != null) {
            for (User.UserLink link : list) {
                if (TextUtils.equals(link.type, type)) {
                    return link;
                }
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed with the view they watch; onViewCreated subscribes its new fields again.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }

        // Clearing the list lets the next onViewCreated start from an empty list, so
        // already-disposed subscriptions are not kept or disposed again.
        disposables.clear();
    }
}
