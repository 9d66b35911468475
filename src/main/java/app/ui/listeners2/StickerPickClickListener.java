/*
 * Click handler for one sticker cell in the picker. It keeps the adapter, to reach the adapter's
 * fragment, and the sticker bound to that cell, which it returns to whichever screen opened the
 * picker.
 */
package app.ui.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.drararia.drararia.activities.StickerPickerActivity;
import com.drararia.drararia.data.models.Sticker;

public final class StickerPickClickListener implements View.OnClickListener {
    public final StickerPickerFragment.StickerAdapter owner;
    public final Sticker sticker;

    public StickerPickClickListener(StickerPickerFragment.StickerAdapter stickerAdapter, Sticker sticker) {
        this.owner = stickerAdapter;
        this.sticker = sticker;
    }

    /**
     * Returns the picked sticker to the caller with result code Activity.RESULT_OK, then
     * closes the picker.
     */
    @Override
    public final void onClick(View view) {
        Fragment fragment = this.owner.fragment;
        Activity activity = (StickerPickerActivity) fragment.requireActivity();
        Intent intent = new Intent();
        // putExtra accepts the Sticker only through its Parcelable or Serializable overloads, so
        // the caller reads it back under the key sticker.
        intent.putExtra("sticker", this.sticker);
        // The result must be set before finish(), or the caller does not receive it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
