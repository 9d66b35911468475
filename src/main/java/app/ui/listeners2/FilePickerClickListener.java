/*
 * Click handler that asks for a document with a PDF, PNG or JPEG type; the result comes back to
 * the fragment.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.fragments.RequestVerificationFragment;

public final class FilePickerClickListener implements View.OnClickListener {
    public final RequestVerificationFragment fragment;

    public FilePickerClickListener(RequestVerificationFragment requestVerificationFragment) {
        this.fragment = requestVerificationFragment;
    }

    @Override
    public final void onClick(View view) {
        RequestVerificationFragment fragment = this.fragment;
        // The fragment gets the picked document in onActivityResult under request code 60604, and
        // its result handling must test that same value.
        fragment.startActivityForResult(com.facebook.internal.f0.AppHelpers.documentPickerIntent(fragment.requireContext(), new String[]{"application/pdf", "image/png", "image/jpeg", "image/jpg"}), 60604);
    }
}
