// Adapter: the minified name of vanniktech emoji's OnEmojiPopupShownListener, a = onEmojiPopupShown. The comments'
// composer hands one in as the popup's OnEmojiPopupDismissListener too (CommentsIconUpdater): a = onEmojiPopupDismiss.
package j.j0.a.y;

import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

public interface e extends OnEmojiPopupShownListener, OnEmojiPopupDismissListener {

    void a();

    @Override
    default void onEmojiPopupShown() {
        a();
    }

    @Override
    default void onEmojiPopupDismiss() {
        a();
    }
}
