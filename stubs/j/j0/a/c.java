// Adapter: com.vanniktech.emoji.EmojiManager under its minified name.
package j.j0.a;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiProvider;

public final class c {
    public static void c(EmojiProvider provider) {
        EmojiManager.install(provider);
    }
}
