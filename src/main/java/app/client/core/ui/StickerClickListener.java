package app.client.core.ui;

import android.content.Intent;
import android.view.View;

import com.drararia.drararia.activities.StickerPickerActivity;
import com.drararia.drararia.fragments.CommentsFragment;

/**
 * The sticker button under the comments: opens the sticker picker, whose pick comes back to
 * CommentsFragment.onActivityResult under request 60608 and is posted as a comment.
 */
public final class StickerClickListener implements View.OnClickListener {
    public final CommentsFragment fragment;

    public StickerClickListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), StickerPickerActivity.class), 60608);
    }
}
