/*
 * Returns an ArticleSection's id when ItemDiffCallback asks an IdExtractor for an item's id; one
 * shared instance serves all callers, and any other item type makes the cast throw.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.models.ArticleSection;

import app.common.ItemDiffCallback;

public final class ArticleSectionIdExtractor implements ItemDiffCallback.IdExtractor {

    public static final ArticleSectionIdExtractor INSTANCE = new ArticleSectionIdExtractor();

    @Override
    public final Object extractId(Object item) {
        return ((ArticleSection) item).id;
    }
}
