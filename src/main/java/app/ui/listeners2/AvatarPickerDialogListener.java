/*
 * Handles a pick in the avatar dialog: index 0 starts CropImageActivity with square crop options,
 * and any other index starts removing the current avatar. The removal path sets up a j.z.a.e
 * object on the host activity. It then enqueues ApiService.deleteProfilePhoto() from
 * MainApplication.providerRegistry, and AvatarRemoveCallback holds both the fragment and that
 * object.
 */
package app.ui.listeners2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiService;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.fragments.EditProfileFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class AvatarPickerDialogListener implements DialogInterface.OnClickListener {
    public final EditProfileFragment fragment;

    public AvatarPickerDialogListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditProfileFragment fragment = this.fragment;

        // Option 0 opens the cropper for a new square avatar.
        if (which == 0) {
            CropImageOptions options = new CropImageOptions();
            options.aspectRatioX = 1;
            options.aspectRatioY = 1;
            // A fixed 1:1 ratio keeps the crop frame square, and RESIZE_FIT then fits that square
            // crop to the 512 by 512 output request.
            options.fixAspectRatio = true;
            options.guidelines = CropImageView.Guidelines.ON;
            options.outputRequestWidth = 512;
            options.outputRequestHeight = 512;
            options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_FIT;

            Context context = fragment.requireContext();
            // validate() runs after every option is set and before the options are parcelled into
            // the bundle.
            options.validate();
            Intent intent = new Intent();
            intent.setClass(context, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // Started from the fragment, so the result with request code 203 is delivered to the
            // fragment's onActivityResult.
            fragment.startActivityForResult(intent, 203);
        } else {
            FragmentActivity activity = fragment.requireActivity();

            j.z.a.e progressHud = new j.z.a.e(activity);
            progressHud.e(j.z.a.e.b.SPIN_INDETERMINATE);
            progressHud.d(fragment.getString(R.string.updating_removing_avatar_message));
            progressHud.c(false);
            progressHud.f();

            MainApplication.providerRegistry.get(ApiService.class).deleteProfilePhoto().enqueue(new AvatarRemoveCallback(fragment, progressHud));
        }
    }
}
