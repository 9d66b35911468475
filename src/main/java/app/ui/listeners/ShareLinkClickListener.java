/*
 * Collapses a clip's bottom sheet, copies a share message that ends with the clip's video link to
 * the clipboard, and confirms with a short toast.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ShareLinkClickListener implements View.OnClickListener {
	public final MainActivity activity;
	public final BottomSheetBehavior sheetBehavior;
	public final Clip clip;

	public ShareLinkClickListener(MainActivity activity, BottomSheetBehavior sheetBehavior, Clip clip) {
		this.activity = activity;
		this.sheetBehavior = sheetBehavior;
		this.clip = clip;
	}

	@Override
	public final void onClick(View v) {
		sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("VidMix ", "Share this amazing video " + clip.video));
		// The label passed to newPlainText only describes the clip. The copied text is the fixed
		// message with clip.video appended, and the toast is shown right after setPrimaryClip
		// returns.
		Toast.makeText(activity, "Link Copied", Toast.LENGTH_SHORT).show();
	}
}
