/*
 * Forwards the activity, sheet and clip unchanged to ClipSheetActionClickListener, with WHATSAPP
 * as the fixed share target. It overrides nothing.
 */
package app.ui.listeners;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.enums.ShareTarget;

/**
 * The clip sheet's WhatsApp button.
 */
public final class WhatsAppClipShareClickListener extends ClipSheetActionClickListener {

    public WhatsAppClipShareClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
        super(activity, sheet, clip, ShareTarget.WHATSAPP);
    }
}
