package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.drararia.drararia.activities.EmailLoginActivity;
import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

/**
 * Opens email login from the sheet, unless the terms checkbox must be ticked first.
 */
public final class LoginClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean requireTerms;
    public final CheckBox termsCheckBox;
    public final BottomSheetBehavior sheet;

    public LoginClickListener2(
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
        ComponentActivity activity = this.activity;
        boolean requireTerms = this.requireTerms;
        CheckBox termsCheckBox = this.termsCheckBox;
        BottomSheetBehavior sheet = this.sheet;
        Objects.requireNonNull(activity);
        // When requireTerms is false, the checkbox is never read. When true, an unchecked box
        // blocks login and only shows a toast.
        boolean showTerms = requireTerms && !termsCheckBox.isChecked();
        if (showTerms) {
            Toast.makeText(
                    activity,
                    2131952435,
                    Toast.LENGTH_SHORT
            ).show();
        } else {
            // The sheet stays open while the toast shows. It collapses only when login actually
            // starts.
            sheet.setState(4);
            Intent intent = new Intent(activity, EmailLoginActivity.class);
            // 60601 is the request code delivered with the login result to onActivityResult.
            int loginRequestCode = 60601;
            activity.startActivityForResult(intent, loginRequestCode);
        }
    }
}
