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

public final class ShowCommentsClickListener implements View.OnClickListener {
    public final ClipFragment owner;

    public ShowCommentsClickListener(ClipFragment clipFragment) {
        this.owner = clipFragment;
    }

    /**
     * When the boolean resource is true the clip's options go into the bottom sheet; otherwise the
     * activity shares the clip directly.
     */
    @Override
    public final void onClick(View view) {
        // The host must be a MainActivity or the cast throws.
        MainActivity activity = (MainActivity) this.owner.requireActivity();
        // The clip is read at click time, so the sheet's listeners act on the fragment's current
        // clip.
        Clip clip = this.owner.clip;
        if (activity.getResources().getBoolean(2131034165)) {
            // Wires the clip's bottom sheet options and expands the sheet
            View sheet = activity.findViewById(2131362980);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            sheet.findViewById(2131362164).setOnClickListener(new ClipSheetActionClickListener(activity, behavior, clip));
            sheet.findViewById(2131362162).setOnClickListener(new BottomSheetCollapseListener(behavior));
            sheet.findViewById(2131362166).setOnClickListener(new TwitterClipShareClickListener(activity, behavior, clip));
            sheet.findViewById(2131362409).setOnClickListener(new InstagramClipShareClickListener(activity, behavior, clip));
            sheet.findViewById(2131362565).setOnClickListener(new ShareLinkClickListener(activity, behavior, clip));
            sheet.findViewById(2131363261).setOnClickListener(new WhatsAppClipShareClickListener(activity, behavior, clip));
            sheet.findViewById(2131362163).setOnClickListener(new FacebookClipShareClickListener(activity, behavior, clip));
            ClipHolder holder = new ClipHolder();
            holder.clip = clip;
            sheet.findViewById(R.id.clip_sheet_sound).setOnClickListener(new ClipDownloadClickListener(activity, behavior, holder));
            behavior.setState(3);
        } else {
            activity.shareClip(clip, null);
        }
    }
}
