package app.base.core.listeners;

import android.text.TextUtils;
import android.view.View;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.fragments.EditProfileFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiService;
import app.ui.listeners2.EditProfileSaveCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The edit screen's done button: sends the form, with a cropped photo if one was picked, while a
 * spinner shows; EditProfileSaveCallback goes back on success or puts the server's errors on the fields.
 * The links and the payout method are taken from the view model's fields that EditProfileFormObserver
 * fills; an empty field is sent empty, so that it is cleared.
 */
public final class SaveProfileClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;

    public SaveProfileClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EditProfileFragment.EditProfileViewModel form = fragment.viewModel;
        j.z.a.e progress = new j.z.a.e(fragment.requireActivity()).e(j.z.a.e.b.SPIN_INDETERMINATE)
                .d(fragment.getString(R.string.wait)).c(false).f();
        MultipartBody.Part photo = null;
        if (!TextUtils.isEmpty(form.imagePath)) {
            File file = new File(form.imagePath);
            photo = MultipartBody.Part.createFormData("photo", file.getName(), RequestBody.create(file, MediaType.parse("image/jpeg")));
        }
        Map<String, RequestBody> more = new HashMap<>();
        more.put("links[facebook]", text(form.facebook));
        more.put("links[instagram]", text(form.instagram));
        more.put("links[linkedin]", text(form.linkedin));
        more.put("links[snapchat]", text(form.snapchat));
        more.put("links[tiktok]", text(form.tiktok));
        more.put("links[twitter]", text(form.twitter));
        more.put("links[youtube]", text(form.youtube));
        more.put("redemption_mode", text(form.redemptionMode));
        more.put("redemption_address", text(form.redemptionAddress));
        MainApplication.providerRegistry.get(ApiService.class)
                .updateProfile(photo, text(form.username), text(form.bio), text(form.name), text(form.email), text(form.phone),
                        text(form.placeName), text(form.latitude), text(form.longitude), more)
                .enqueue(new EditProfileSaveCallback(fragment, progress));
    }

    private static RequestBody text(Object value) {
        return RequestBody.create(value == null ? "" : value.toString(), null);
    }
}
