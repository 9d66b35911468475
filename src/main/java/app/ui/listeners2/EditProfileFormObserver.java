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
 * Fills the edit-profile form and the view model from each emitted User. Text fields and view
 * model values are set in the same statement, so they start equal.
 */
public final class EditProfileFormObserver implements Observer {
    public final EditProfileFragment holder;
    public final TextInputLayout location;
    public final TextInputLayout name;
    public final TextInputLayout username;
    public final TextInputLayout email;
    public final TextInputLayout phone;
    public final TextInputLayout bio;
    public final RadioButton defaultRedemption;
    public final RadioGroup redemptionGroup;
    public final String[] redemptionTags;
    public final TextInputLayout redemptionAddress;
    public final String[] redemptionLabels;
    public final TextInputLayout facebook;
    public final TextInputLayout instagram;
    public final TextInputLayout linkedin;
    public final TextInputLayout snapchat;
    public final TextInputLayout tiktok;
    public final TextInputLayout twitter;
    public final TextInputLayout youtube;

    /**
     * redemptionTags and redemptionLabels are parallel arrays: a tag at index i uses the label at
     * index i. Every TextInputLayout must contain an EditText.
     */
    public EditProfileFormObserver(EditProfileFragment editProfileFragment, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, TextInputLayout textInputLayout5, TextInputLayout textInputLayout6, RadioButton radioButton, RadioGroup radioGroup, String[] strArr, TextInputLayout textInputLayout7, String[] strArr2, TextInputLayout textInputLayout8, TextInputLayout textInputLayout9, TextInputLayout textInputLayout10, TextInputLayout textInputLayout11, TextInputLayout textInputLayout12, TextInputLayout textInputLayout13, TextInputLayout textInputLayout14) {
        this.holder = editProfileFragment;
        this.location = textInputLayout;
        this.name = textInputLayout2;
        this.username = textInputLayout3;
        this.email = textInputLayout4;
        this.phone = textInputLayout5;
        this.bio = textInputLayout6;
        this.defaultRedemption = radioButton;
        this.redemptionGroup = radioGroup;
        this.redemptionTags = strArr;
        this.redemptionAddress = textInputLayout7;
        this.redemptionLabels = strArr2;
        this.facebook = textInputLayout8;
        this.instagram = textInputLayout9;
        this.linkedin = textInputLayout10;
        this.snapchat = textInputLayout11;
        this.tiktok = textInputLayout12;
        this.twitter = textInputLayout13;
        this.youtube = textInputLayout14;
    }

    @Override
    public final void onChanged(Object obj) {
        EditProfileFragment holder = this.holder;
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
        // Latitude and longitude go only to the view model; no field shows them.
        location.getEditText().setText(holder.viewModel.placeName = userProfile.location);
        holder.viewModel.latitude = userProfile.latitude;
        holder.viewModel.longitude = userProfile.longitude;
        name.getEditText().setText(holder.viewModel.name = userProfile.name);
        username.getEditText().setText(holder.viewModel.username = userProfile.username);
        email.getEditText().setText(holder.viewModel.email = userProfile.email);
        phone.getEditText().setText(holder.viewModel.phone = userProfile.phone);
        bio.getEditText().setText(holder.viewModel.bio = userProfile.bio);
        // A null or empty mode checks the default option and leaves the address hint unchanged.
        if (TextUtils.isEmpty(userProfile.redemptionMode)) {
            defaultRedemption.setChecked(true);
        } else {
            // Check the radio button whose tag matches the saved mode and label the address field for it
            for (int index = 0; index < redemptionGroup.getChildCount(); index++) {
                View childAt = redemptionGroup.getChildAt(index);
                if (childAt instanceof RadioButton) {
                    RadioButton radioButton = (RadioButton) childAt;
                    String modeTag = (String) radioButton.getTag();
                    if (TextUtils.equals(modeTag, userProfile.redemptionMode)) {
                        radioButton.setChecked(true);
                        // A matching tag must also appear in redemptionTags. If it does not,
                        // indexOf returns -1 and the array lookup throws
                        // ArrayIndexOutOfBoundsException. For example, a tag at index 2 fills the
                        // hint format with redemptionLabels[2].
                        redemptionAddress.setHint(holder.getString(R.string.redemption_address_hint, redemptionLabels[Arrays.asList(redemptionTags).indexOf(modeTag)]));
                    }
                }
            }
        }
        holder.viewModel.pinterest = userProfile.redemptionAddress;
        // The address text is set whatever mode was found, including when it is empty.
        redemptionAddress.getEditText().setText(userProfile.redemptionAddress);
        // Each network's link is looked up by its name. When a link is missing, the view model
        // value is set to null and the text is cleared, so nothing from a previous emission
        // remains.
        User.UserLink facebookLink = EditProfileFragment.findUserLink("facebook", userProfile.links);
        if (facebookLink != null) {
            holder.viewModel.location = facebookLink.url;
            facebook.getEditText().setText(holder.viewModel.location);
        } else {
            holder.viewModel.location = null;
            facebook.getEditText().setText((CharSequence) null);
        }
        User.UserLink instagramLink = EditProfileFragment.findUserLink("instagram", userProfile.links);
        if (instagramLink != null) {
            holder.viewModel.website = instagramLink.url;
            instagram.getEditText().setText(holder.viewModel.website);
        } else {
            holder.viewModel.website = null;
            instagram.getEditText().setText((CharSequence) null);
        }
        User.UserLink linkedinLink = EditProfileFragment.findUserLink("linkedin", userProfile.links);
        if (linkedinLink != null) {
            holder.viewModel.instagram = linkedinLink.url;
            linkedin.getEditText().setText(holder.viewModel.instagram);
        } else {
            holder.viewModel.instagram = null;
            linkedin.getEditText().setText((CharSequence) null);
        }
        User.UserLink snapchatLink = EditProfileFragment.findUserLink("snapchat", userProfile.links);
        if (snapchatLink != null) {
            holder.viewModel.facebook = snapchatLink.url;
            snapchat.getEditText().setText(holder.viewModel.facebook);
        } else {
            holder.viewModel.facebook = null;
            snapchat.getEditText().setText((CharSequence) null);
        }
        User.UserLink tiktokLink = EditProfileFragment.findUserLink("tiktok", userProfile.links);
        if (tiktokLink != null) {
            holder.viewModel.twitter = tiktokLink.url;
            tiktok.getEditText().setText(holder.viewModel.twitter);
        } else {
            holder.viewModel.twitter = null;
            tiktok.getEditText().setText((CharSequence) null);
        }
        User.UserLink twitterLink = EditProfileFragment.findUserLink("twitter", userProfile.links);
        if (twitterLink != null) {
            holder.viewModel.youtube = twitterLink.url;
            twitter.getEditText().setText(holder.viewModel.youtube);
        } else {
            holder.viewModel.youtube = null;
            twitter.getEditText().setText((CharSequence) null);
        }
        User.UserLink youtubeLink = EditProfileFragment.findUserLink("youtube", userProfile.links);
        if (youtubeLink != null) {
            holder.viewModel.snapchat = youtubeLink.url;
            youtube.getEditText().setText(holder.viewModel.snapchat);
        } else {
            holder.viewModel.snapchat = null;
            youtube.getEditText().setText((CharSequence) null);
        }
        // Called last, after every field above has been set.
        holder.updateProfileImage();
    }
}
