/*
 * Click handler that collapses the sheet and calls MainActivity.shareTo with ShareTarget.WHATSAPP.
 * Lombok generates the constructor in field order (activity, sheetBehavior) and makes both fields
 * public final.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.enums.ShareTarget;

import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class ShareSheetWhatsAppListener implements View.OnClickListener {

    MainActivity activity;

    BottomSheetBehavior sheetBehavior;

    @Override
    public void onClick(View v) {

        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareTo(ShareTarget.WHATSAPP);
    }
}
