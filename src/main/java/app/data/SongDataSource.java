package app.data;

import app.api.ApiService;
import app.common.PageSource;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Song;

import java.util.List;

/**
 * Pages the song picker's songs: those whose title or artist holds the query (all for none), in
 * any of the sections (all for none).
 */
public class SongDataSource extends PageSource<Song> {

    public SongDataSource(String query, List<Integer> sections) {
        super(page -> MainApplication.providerRegistry.get(ApiService.class).searchSongs(query, sections, page));
    }
}
