/*
 * Fills the edit-profile form from a User each time the observed value changes, and copies the
 * same values into the fragment's view model so that the form and the model hold equal data. Plain
 * text fields are set first, then the redemption radio button and the address hint, then the
 * address, then seven social links found by fixed key through EditProfileFragment.findUserLink,
 * and last the profile image update. redemptionTags and redemptionLabels are parallel arrays: the
 * index of a tag picks the label used in the address hint.
 */
package app.ui.listeners2;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.EditProfileFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import androidx.lifecycle.Observer;
import com.drararia.drararia.R;

/**
 * The views and arrays are fixed at construction, and every emission writes into these same views,
 * overwriting whatever the user had typed.
 */
public final class EditProfileFormObserver implements Observer {
    public final EditProfileFragment fragment;
    public final TextInputLayout location;
    public final TextInputLayout name;
    public final TextInputLayout username;
    public final TextInputLayout email;
    public final TextInputLayout phone;
    public final TextInputLayout bio;
    /**
     * Checked when the saved redemption mode is null or empty.
     */
    public final RadioButton defaultRedemption;
    public final RadioGroup redemptionGroup;
    /**
     * Redemption mode tags; a tag's position in this array is the index used to read
     * redemptionLabels.
     */
    public final String[] redemptionTags;
    public final TextInputLayout redemptionAddress;
    /**
     * Labels for the address hint, indexed in step with redemptionTags, so it needs at least as
     * many entries as that array.
     */
    public final String[] redemptionLabels;
    public final TextInputLayout facebook;
    public final TextInputLayout instagram;
    public final TextInputLayout linkedin;
    public final TextInputLayout snapchat;
    public final TextInputLayout tiktok;
    public final TextInputLayout twitter;
    public final TextInputLayout youtube;

    public EditProfileFormObserver(EditProfileFragment fragment, TextInputLayout location, TextInputLayout name, TextInputLayout username, TextInputLayout email, TextInputLayout phone, TextInputLayout bio, RadioButton defaultRedemption, RadioGroup redemptionGroup, String[] redemptionTags, TextInputLayout redemptionAddress, String[] redemptionLabels, TextInputLayout facebook, TextInputLayout instagram, TextInputLayout linkedin, TextInputLayout snapchat, TextInputLayout tiktok, TextInputLayout twitter, TextInputLayout youtube) {
        this.fragment = fragment;
        this.location = location;
        this.name = name;
        this.username = username;
        this.email = email;
        this.phone = phone;
        this.bio = bio;
        this.defaultRedemption = defaultRedemption;
        this.redemptionGroup = redemptionGroup;
        this.redemptionTags = redemptionTags;
        this.redemptionAddress = redemptionAddress;
        this.redemptionLabels = redemptionLabels;
        this.facebook = facebook;
        this.instagram = instagram;
        this.linkedin = linkedin;
        this.snapchat = snapchat;
        this.tiktok = tiktok;
        this.twitter = twitter;
        this.youtube = youtube;
    }

    /**
     * obj must be a User. Each call overwrites both the form and the view model fields, so an
     * emission after the user has started editing discards those edits.
     */
    @Override
    public final void onChanged(Object obj) {
        EditProfileFragment fragment = this.fragment;
        TextInputLayout location = this.location;
        TextInputLayout name = this.name;
        TextInputLayout username = this.username;
        TextInputLayout email = this.email;
        TextInputLayout phone = this.phone;
        TextInputLayout bio = this.bio;
        RadioButton defaultRedemption = this.defaultRedemption;
        RadioGroup redemptionGroup = this.redemptionGroup;
        String[] redemptionTags = this.redemptionTags;
        TextInputLayout redemptionAddress = this.redemptionAddress;
        String[] redemptionLabels = this.redemptionLabels;
        TextInputLayout facebook = this.facebook;
        TextInputLayout instagram = this.instagram;
        TextInputLayout linkedin = this.linkedin;
        TextInputLayout snapchat = this.snapchat;
        TextInputLayout tiktok = this.tiktok;
        TextInputLayout twitter = this.twitter;
        TextInputLayout youtube = this.youtube;
        User userProfile = (User) obj;
        // The chained assignment stores the location in the view model's placeName first and then
        // shows the same value; getEditText() returns null when a layout has no EditText, which
        // would throw here.
        location.getEditText().setText(fragment.viewModel.placeName = userProfile.location);
        // The coordinates go only to the view model, since no form field shows them.
        fragment.viewModel.latitude = userProfile.latitude;
        fragment.viewModel.longitude = userProfile.longitude;
        name.getEditText().setText(fragment.viewModel.name = userProfile.name);
        username.getEditText().setText(fragment.viewModel.username = userProfile.username);
        email.getEditText().setText(fragment.viewModel.email = userProfile.email);
        phone.getEditText().setText(fragment.viewModel.phone = userProfile.phone);
        bio.getEditText().setText(fragment.viewModel.bio = userProfile.bio);
        // TextUtils.isEmpty treats both null and "" as no mode, and in that case the address hint
        // is left unchanged.
        if (TextUtils.isEmpty(userProfile.redemptionMode)) {
            defaultRedemption.setChecked(true);
        } else {
            // Check the radio button whose tag matches the saved mode and label the address field for it
            for (int index = 0; index < redemptionGroup.getChildCount(); index++) {
                // Children that are not RadioButtons are skipped. If no tag matches the saved
                // mode, no button is checked here and the hint keeps its previous text.
                View childAt = redemptionGroup.getChildAt(index);
                if (childAt instanceof RadioButton) {
                    RadioButton radioButton = (RadioButton) childAt;
                    // A tag that is not a String makes the cast throw; a button with no tag gives
                    // null, which never equals the non-empty saved mode.
                    String modeTag = (String) radioButton.getTag();
                    // If several buttons share the matching tag, each is checked in turn, and the
                    // RadioGroup leaves only the last one checked.
                    if (TextUtils.equals(modeTag, userProfile.redemptionMode)) {
                        radioButton.setChecked(true);
                        // indexOf returns -1 when the tag is not in redemptionTags, and
                        // redemptionLabels[-1] throws; with tags {"a","b"}, labels {"A","B"} and
                        // tag "b", the index is 1 and the hint is built from "A"'s neighbour "B".
                        redemptionAddress.setHint(fragment.getString(R.string.redemption_address_hint, redemptionLabels[Arrays.asList(redemptionTags).indexOf(modeTag)]));
                    }
                }
            }
        }
        // The address is stored and shown whether or not a mode is set, so a null address clears
        // the field.
        fragment.viewModel.redemptionAddress = userProfile.redemptionAddress;
        redemptionAddress.getEditText().setText(userProfile.redemptionAddress);
        // All seven links follow the same pattern: a link that is found copies its url to the view
        // model and the field, and a missing one sets both to null, so a link removed from the
        // profile also clears any stale value.
        User.UserLink facebookLink = EditProfileFragment.findUserLink("facebook", userProfile.links);
        if (facebookLink != null) {
            fragment.viewModel.facebook = facebookLink.url;
            facebook.getEditText().setText(fragment.viewModel.facebook);
        } else {
            fragment.viewModel.facebook = null;
            facebook.getEditText().setText(null);
        }
        User.UserLink instagramLink = EditProfileFragment.findUserLink("instagram", userProfile.links);
        if (instagramLink != null) {
            fragment.viewModel.instagram = instagramLink.url;
            instagram.getEditText().setText(fragment.viewModel.instagram);
        } else {
            fragment.viewModel.instagram = null;
            instagram.getEditText().setText(null);
        }
        User.UserLink linkedinLink = EditProfileFragment.findUserLink("linkedin", userProfile.links);
        if (linkedinLink != null) {
            fragment.viewModel.linkedin = linkedinLink.url;
            linkedin.getEditText().setText(fragment.viewModel.linkedin);
        } else {
            fragment.viewModel.linkedin = null;
            linkedin.getEditText().setText(null);
        }
        User.UserLink snapchatLink = EditProfileFragment.findUserLink("snapchat", userProfile.links);
        if (snapchatLink != null) {
            fragment.viewModel.snapchat = snapchatLink.url;
            snapchat.getEditText().setText(fragment.viewModel.snapchat);
        } else {
            fragment.viewModel.snapchat = null;
            snapchat.getEditText().setText(null);
        }
        User.UserLink tiktokLink = EditProfileFragment.findUserLink("tiktok", userProfile.links);
        if (tiktokLink != null) {
            fragment.viewModel.tiktok = tiktokLink.url;
            tiktok.getEditText().setText(fragment.viewModel.tiktok);
        } else {
            fragment.viewModel.tiktok = null;
            tiktok.getEditText().setText(null);
        }
        User.UserLink twitterLink = EditProfileFragment.findUserLink("twitter", userProfile.links);
        if (twitterLink != null) {
            fragment.viewModel.twitter = twitterLink.url;
            twitter.getEditText().setText(fragment.viewModel.twitter);
        } else {
            fragment.viewModel.twitter = null;
            twitter.getEditText().setText(null);
        }
        User.UserLink youtubeLink = EditProfileFragment.findUserLink("youtube", userProfile.links);
        if (youtubeLink != null) {
            fragment.viewModel.youtube = youtubeLink.url;
            youtube.getEditText().setText(fragment.viewModel.youtube);
        } else {
            fragment.viewModel.youtube = null;
            youtube.getEditText().setText(null);
        }
        // Runs last, after every field and the view model have been filled for this emission.
        fragment.updateProfileImage();
    }
}
