// Stand-in for the Facebook emoji set (emoji-facebook, not served): offers the served Google emoji set.
package j.j0.a.v;

import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.EmojiCategory;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

public class b implements EmojiProvider {
    @Override
    public EmojiCategory[] getCategories() {
        return new GoogleEmojiProvider().getCategories();
    }
}
