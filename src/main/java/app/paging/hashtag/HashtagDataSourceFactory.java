package app.paging.hashtag;

import com.drararia.drararia.data.models.Hashtag;

import app.paging.HashtagDataSource;

/**
 * Makes hashtag sources for the query it holds; a new query takes effect with the next source. The
 * newest source is kept in dataSource.
 */
public class HashtagDataSourceFactory extends h.y.e.a<Integer, Hashtag> {
    public String query;
    public final h.r.t_2<HashtagDataSource> dataSource = new h.r.t_2<>();

    public HashtagDataSourceFactory(String query) {
        this.query = query;
    }

    @Override
    public h.y.e<Integer, Hashtag> a() {
        HashtagDataSource source = new HashtagDataSource(query);
        dataSource.j(source);
        return source;
    }
}
