package app.ui.listeners2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.drararia.drararia.R;
import com.drararia.drararia.fragments.CommentsFragment;
import com.google.android.material.button.MaterialButton;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;

/**
 * This class resets the icon on {@link MaterialButton} when notified.
 */
public final class CommentsEmojiDismissListener implements OnEmojiPopupDismissListener {

    public final CommentsFragment fragment;

    @NonNull
    public final MaterialButton button;

    /**
     * Default constructor.
     *
     * @param fragment main fragment
     * @param button   the button
     */
    public CommentsEmojiDismissListener(@NonNull CommentsFragment fragment, @NonNull MaterialButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    /**
     * The drawable is loaded through the fragment's context at call time; requireContext throws if
     * the fragment is no longer attached.
     */
    @Override
    public void onEmojiPopupDismiss() {
        CommentsFragment fragment = this.fragment;
        MaterialButton button = this.button;

        // Restore the button icon
        Context context = fragment.requireContext();
        button.setIcon(context.getDrawable(R.drawable.ic_face_black));

    }
}
