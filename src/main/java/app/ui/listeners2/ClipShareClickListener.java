/*
 * Handles the share action for the clip held by a ClipFragment. When the boolean resource
 * share_sheet is true, it builds fresh listeners for every option of the clip bottom sheet, each
 * given the activity, the sheet's behavior and the clip, and then expands the sheet. Otherwise it
 * passes the clip straight to the activity's shareClip with a null second argument. The fragment
 * must be attached to a MainActivity, or requireActivity or the cast throws.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.holders.ClipHolder;
import app.ui.listeners.BottomSheetCollapseListener;
import app.ui.listeners.ClipDownloadClickListener;
import app.ui.listeners.ClipSheetActionClickListener;
import app.ui.listeners.WhatsAppClipShareClickListener;
import app.ui.listeners.TwitterClipShareClickListener;
import app.ui.listeners.InstagramClipShareClickListener;
import app.ui.listeners.FacebookClipShareClickListener;
import app.ui.listeners.ShareLinkClickListener;

public final class ClipShareClickListener implements View.OnClickListener {
    public final ClipFragment owner;

    public ClipShareClickListener(ClipFragment clipFragment) {
        this.owner = clipFragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = (MainActivity) this.owner.requireActivity();
        // The clip is read when the click happens, so the clip the fragment holds at that moment
        // is the one shared.
        Clip clip = this.owner.clip;
        if (activity.getResources().getBoolean(R.bool.share_sheet)) {
            // Wires the clip's bottom sheet options and expands the sheet
            View sheet = activity.findViewById(R.id.sheet_clip);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            // Every option's listener is replaced on each click, so the sheet always acts on the
            // clip from the latest click and never on one from an earlier click.
            sheet.findViewById(R.id.clip_sheet_action).setOnClickListener(new ClipSheetActionClickListener(activity, behavior, clip));
            sheet.findViewById(R.id.clip_sheet_close).setOnClickListener(new BottomSheetCollapseListener(behavior));
            sheet.findViewById(R.id.clip_sheet_option).setOnClickListener(new TwitterClipShareClickListener(activity, behavior, clip));
            sheet.findViewById(R.id.facebook).setOnClickListener(new InstagramClipShareClickListener(activity, behavior, clip));
            sheet.findViewById(R.id.instagram).setOnClickListener(new ShareLinkClickListener(activity, behavior, clip));
            sheet.findViewById(R.id.whatsapp).setOnClickListener(new WhatsAppClipShareClickListener(activity, behavior, clip));
            sheet.findViewById(R.id.clip_sheet_facebook).setOnClickListener(new FacebookClipShareClickListener(activity, behavior, clip));
            // The download listener takes a ClipHolder instead of a Clip, so the clip is wrapped
            // in a new holder here.
            ClipHolder holder = new ClipHolder();
            holder.clip = clip;
            sheet.findViewById(R.id.clip_sheet_sound).setOnClickListener(new ClipDownloadClickListener(activity, behavior, holder));
            // Expanding comes last, so every option is wired before the sheet opens.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            // When the resource is false, no sheet is involved and the activity shares the clip
            // directly.
            activity.shareClip(clip, null);
        }
    }
}
