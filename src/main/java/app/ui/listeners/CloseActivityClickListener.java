/*
 * Closes the sticker picker screen when the clicked view is tapped, by finishing the activity
 * passed in at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.StickerPickerActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
	public final StickerPickerActivity activity;

	public CloseActivityClickListener(StickerPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
