// Adapter: com.vanniktech.emoji.listeners.OnEmojiPopupShownListener under its minified name.
package j.j0.a.y;

import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

public interface d extends OnEmojiPopupShownListener {
    /** onEmojiPopupShown() */
    void a();

    @Override
    default void onEmojiPopupShown() {
        a();
    }
}
