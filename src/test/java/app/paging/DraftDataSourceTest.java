/*
 * Fills the registry's draft database with five drafts and pages them through DraftDataSource two
 * at a time with inline executors, expecting newest first across every page.
 */
package app.paging;

import static org.junit.Assert.assertEquals;

import androidx.paging.PagedList;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.dbs.ClientDatabase;
import com.drararia.drararia.data.entities.Draft;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Drafts page newest first, each page going on below the last id of the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftDataSourceTest {

    @Test
    public void pagesDraftsNewestFirst() {
        ClientDatabase database = MainApplication.providerRegistry.get(ClientDatabase.class);
        for (int i = 1; i <= 5; i++) {
            Draft draft = new Draft();
            draft.description = "draft " + i;
            database.draftDao().insert(draft);
        }
        // Inline executors make each load run synchronously inside build and loadAround, so no
        // looper or background thread has to be waited on.
        PagedList<Draft> drafts = new PagedList.Builder<Integer, Draft>(new DraftDataSource(),
                new PagedList.Config.Builder().setPageSize(2).setInitialLoadSizeHint(2).setPrefetchDistance(1).build())
                .setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build();
        // size() is read again on each pass, so touching every loaded item pulls in the next page
        // until all five are in: drafts 5 and 4, then 3 and 2, then 1.
        for (int i = 0; i < drafts.size(); i++) {
            drafts.loadAround(i);
        }
        List<String> descriptions = new ArrayList<>();
        for (Draft draft : drafts) {
            descriptions.add(draft.description);
        }
        assertEquals(List.of("draft 5", "draft 4", "draft 3", "draft 2", "draft 1"), descriptions);
    }
}
