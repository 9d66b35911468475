// Adapter: com.vanniktech.emoji.google.GoogleEmojiProvider under its minified name.
package j.j0.a.w;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

public class b implements EmojiProvider {
    @Override
    public EmojiCategory[] getCategories() {
        return new GoogleEmojiProvider().getCategories();
    }
}
