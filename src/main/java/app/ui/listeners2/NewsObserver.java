package app.ui.listeners2;

import com.drararia.drararia.fragments.NewsFragment;

/**
 * Casts each observed value to h.y.j_2 and passes it to holder.a_4.
 */
public final class NewsObserver implements h.r.u_2 {
    public final NewsFragment.ArticleAdapter holder;

    public NewsObserver(NewsFragment.ArticleAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object x1) {
        holder.a_4.d((h.y.j_2) x1);
    }
}
