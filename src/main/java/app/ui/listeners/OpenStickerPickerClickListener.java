/*
 * Starts the sticker picker from the recorder screen and asks for its result, tagging the request
 * with code 60608 so that reply can be told apart from others.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.drararia.drararia.activities.RecorderActivity;
import com.drararia.drararia.activities.StickerPickerActivity;

public final class OpenStickerPickerClickListener implements View.OnClickListener {
	public final RecorderActivity activity;

	public OpenStickerPickerClickListener(RecorderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, StickerPickerActivity.class), 60608);
	}
}
