package server;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.common.LoadState;
import app.paging.ClipDataSource;

import com.drararia.drararia.Backend;
import com.drararia.drararia.data.models.ClipSection;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The discover screen's section list: ClipDataSource pages the stand-in's clip sections, page 1
 * first, then page 2 when the list is scrolled to its end. Sits in package server to add sections.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipSectionPagesTest {

    @Test
    public void loadsTwoPagesOfSectionsInOrder() throws Exception {
        StandInServer server = Backend.start();
        List<JsonObject> stored = server.list("clip_sections");
        int seeded = stored.size();
        // 12 sections in all make a full page of 10 and a second one of 2
        for (int i = 0; stored.size() < 12; i++) {
            JsonObject section = new JsonObject();
            section.addProperty("name", "Extra " + i);
            server.insert("clip_sections", section);
        }
        ClipDataSource.ClipDataSourceFactory factory = new ClipDataSource.ClipDataSourceFactory();
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build();
        List<PagedList<ClipSection>> lists = new ArrayList<>();
        new LivePagedListBuilder<>(factory, config).build().observeForever(lists::add);

        settle(() -> !lists.isEmpty() && lists.get(lists.size() - 1).size() == 10);
        PagedList<ClipSection> sections = lists.get(lists.size() - 1);
        sections.loadAround(9);
        settle(() -> sections.size() == 12 && factory.source.getValue().loadState.getValue() == LoadState.LOADED);

        List<Integer> ids = new ArrayList<>();
        for (ClipSection section : sections) ids.add(section.id);
        List<Integer> expected = new ArrayList<>();
        for (JsonObject section : stored) expected.add(section.get("id").getAsInt());
        assertEquals(expected, ids);
        stored.subList(seeded, stored.size()).clear();
    }
}
