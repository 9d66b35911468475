/*
 * Click handler for an email login button on a bottom sheet. When the caller demands it, it first
 * checks the terms checkbox. Otherwise it collapses the sheet and starts EmailLoginActivity for a
 * result. All four values are fixed at construction, and requireTerms decides whether
 * termsCheckBox is read at all.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;


import com.drararia.drararia.R;
import com.drararia.drararia.activities.EmailLoginActivity;
import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

public final class EmailLoginClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean requireTerms;
    public final CheckBox termsCheckBox;
    public final BottomSheetBehavior sheet;

    public EmailLoginClickListener(
            MainActivity activity,
            boolean requireTerms,
            CheckBox termsCheckBox,
            BottomSheetBehavior sheet
    ) {
        this.activity = activity;
        this.requireTerms = requireTerms;
        this.termsCheckBox = termsCheckBox;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // With requireTerms false the checkbox is never read, because && stops early, so
        // termsCheckBox may then be null. For example, requireTerms true and an unchecked box give
        // showTerms true, and only the toast shows.
        boolean showTerms = requireTerms && !termsCheckBox.isChecked();
        if (showTerms) {
            Toast.makeText(
                    activity,
                    R.string.message_accept_terms,
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            Intent intent = new Intent(activity, EmailLoginActivity.class);
            // The login result comes back to onActivityResult under EMAIL_LOGIN.
            activity.startActivityForResult(intent, MainActivity.EMAIL_LOGIN);
        }
    }
}
