// Adapter: the minified name of vanniktech emoji's OnEmojiPopupShownListener, a = onEmojiPopupShown.
package j.j0.a.y;

import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

public interface e extends OnEmojiPopupShownListener {

    void a();

    @Override
    default void onEmojiPopupShown() {
        a();
    }
}
