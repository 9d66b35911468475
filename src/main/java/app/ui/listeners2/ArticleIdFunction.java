/*
 * Supplies an Article's id as the identity key for ItemDiffCallback; any other object type fails
 * the cast.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.models.Article;

import app.common.ItemDiffCallback;

public final class ArticleIdFunction implements ItemDiffCallback.IdExtractor {
    public static final ArticleIdFunction INSTANCE = new ArticleIdFunction();

    @Override
    public final Object extractId(Object obj) {
        return ((Article) obj).id;
    }
}
