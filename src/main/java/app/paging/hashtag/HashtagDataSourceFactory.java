package app.paging.hashtag;

import com.drararia.drararia.data.models.Hashtag;

import app.paging.HashtagDataSource;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/**
 * Makes hashtag sources for the query it holds; a new query takes effect with the next source. The
 * newest source is kept in dataSource.
 */
public class HashtagDataSourceFactory extends DataSource.Factory<Integer, Hashtag> {
    public String query;
    public final MutableLiveData<HashtagDataSource> dataSource = new MutableLiveData<>();

    public HashtagDataSourceFactory(String query) {
        this.query = query;
    }

    @Override
    public DataSource<Integer, Hashtag> create() {
        HashtagDataSource source = new HashtagDataSource(query);
        dataSource.postValue(source);
        return source;
    }
}
