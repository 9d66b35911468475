// Adapter: com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener under its minified name.
package j.j0.a.y;

import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;

public interface e extends OnEmojiPopupDismissListener {
    /** onEmojiPopupDismiss() */
    void a();

    @Override
    default void onEmojiPopupDismiss() {
        a();
    }
}
