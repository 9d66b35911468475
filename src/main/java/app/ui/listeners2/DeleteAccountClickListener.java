package app.ui.listeners2;

import android.content.DialogInterface;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.fragments.AboutChildFragment;

import app.api.ApiService;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The About screen's delete-account row (shown while extras are enabled): asks first; a confirmed
 * deletion is sent while a spinner shows, and AboutRequestCallback logs out once it is done.
 */
public final class DeleteAccountClickListener implements j.l.a.d.c, DialogInterface.OnClickListener {
    public final AboutChildFragment fragment;

    public DeleteAccountClickListener(AboutChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        new MaterialAlertDialogBuilder(fragment.requireContext()).setMessage(R.string.delete_account_confirm)
                .setNegativeButton(R.string.cancel, AboutCancelDialogListener.INSTANCE).setPositiveButton(R.string.delete_account, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        j.z.a.e progress = new j.z.a.e(fragment.requireActivity()).e(j.z.a.e.b.SPIN_INDETERMINATE)
                .d(fragment.getString(R.string.wait)).c(false).f();
        MainApplication.providerRegistry.get(ApiService.class).deleteProfile().enqueue(new AboutRequestCallback(fragment, progress));
    }
}
