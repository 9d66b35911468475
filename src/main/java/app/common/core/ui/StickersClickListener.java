package app.common.core.ui;

import android.content.Intent;
import android.view.View;

import com.drararia.drararia.activities.StickerPickerActivity;
import com.drararia.drararia.fragments.MessagesFragment;

/**
 * Opens the sticker picker; the picked sticker comes back to MessagesFragment.onActivityResult
 * (request 60608) and is sent.
 */
public final class StickersClickListener implements View.OnClickListener {
    public final MessagesFragment fragment;

    public StickersClickListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent picker = new Intent(fragment.requireContext(), StickerPickerActivity.class);
        fragment.startActivityForResult(picker, 60608);
    }
}
