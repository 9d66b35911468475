/*
 * Reads saved drafts from the local Room database for the Paging library, newest id first.
 * loadInitial takes the requestedLoadSize highest ids, and loadAfter takes the next batch below
 * the id of the last draft shown, which the library gets through getKey, so together they walk ids
 * downward until a query returns nothing. Both run their query synchronously on the calling
 * thread, map each row to a Draft by hand and hand the list to the callback. loadState moves from
 * IDLE to LOADING and then to LOADED; ERROR is never posted here.
 */
package app.paging;

import android.database.Cursor;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.dbs.ClientDatabase;
import com.drararia.drararia.data.entities.Draft;

import app.common.LoadState;
import app.main.core.data.dao.DraftDao;
import app.main.core.data.dao.DraftDao_Impl;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class DraftDataSource extends ItemKeyedDataSource<Integer, Draft> {
    /**
     * Goes to LOADING at the start of each load and to LOADED only after callback.onResult has
     * run. If a query throws, the exception propagates and the state stays at LOADING.
     */
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

    /**
     * The key of a draft is its id.
     */
    @Override
    public Integer getKey(Draft item) {
        // Because batches are ordered by descending id, the last draft of a batch has the smallest
        // id loaded so far, and loadAfter receives that id as its key.
        return item.id;
    }

    /**
     * Loads the first batch, which is the params.requestedLoadSize drafts with the highest ids.
     */
    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Draft> callback) {
        loadState.postValue(LoadState.LOADING);
        ClientDatabase database = MainApplication.providerRegistry.get(ClientDatabase.class);
        DraftDao dao = database.draftDao();
        // params.requestedInitialKey is never read, so a new source always starts at the newest
        // draft. Example: with ids 1 to 50 and a requestedLoadSize of 30, this returns ids 50 down
        // to 21.
        int limit = params.requestedLoadSize;
        // The cast gives access to the database field so the SQL can be run here directly; any
        // other DraftDao implementation would throw ClassCastException.
        DraftDao_Impl daoImpl = (DraftDao_Impl) dao;
        // Descending id order is what lets "id < ?" in loadAfter continue exactly after this batch without
        // gaps or repeats.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM drafts ORDER BY id DESC LIMIT ?", 1);
        // Bind positions are 1-based, and the 1 passed to acquire is the number of arguments the
        // statement takes.
        query.bindLong(1, limit);
        // Room's check that this blocking query is not being run inside a suspending transaction.
        daoImpl.database.assertNotSuspendingTransaction();
        // false means the cursor is used as returned, without an in-memory copy, and null means no
        // cancellation signal, so the query runs to completion once started.
        Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
        List<Draft> drafts;
        // The finally block closes the cursor and returns the query to Room's pool even when a
        // column lookup throws; in that case neither onResult nor LOADED is reached.
        try {
            // Column indexes of the drafts table
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int videoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video");
            int screenshotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screenshot");
            int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
            int hasCommentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_comments");
            int allowDuetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_duet");
            int ctaLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cta_label");
            int ctaLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cta_link");
            int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int songIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_id");
            // Presized by row count, which the LIMIT caps at requestedLoadSize.
            drafts = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Draft draft = new Draft();
                draft.id = cursor.getInt(idIndex);
                draft.video = cursor.getString(videoIndex);
                draft.screenshot = cursor.getString(screenshotIndex);
                draft.preview = cursor.getString(previewIndex);
                draft.description = cursor.getString(descriptionIndex);
                draft.language = cursor.getString(languageIndex);
                // The three flags are stored as integers, and any nonzero value reads as true.
                draft.isPrivate = cursor.getInt(isPrivateIndex) != 0;
                draft.hasComments = cursor.getInt(hasCommentsIndex) != 0;
                draft.allowDuet = cursor.getInt(allowDuetIndex) != 0;
                draft.ctaLabel = cursor.getString(ctaLabelIndex);
                draft.ctaLink = cursor.getString(ctaLinkIndex);
                draft.location = cursor.getString(locationIndex);
                // The nullable columns are checked with isNull first so a missing latitude,
                // longitude or song id stays null instead of being read as a number.
                if (cursor.isNull(latitudeIndex)) {
                    draft.latitude = null;
                } else {
                    draft.latitude = cursor.getDouble(latitudeIndex);
                }
                if (cursor.isNull(longitudeIndex)) {
                    draft.longitude = null;
                } else {
                    draft.longitude = cursor.getDouble(longitudeIndex);
                }
                if (cursor.isNull(songIdIndex)) {
                    draft.songId = null;
                } else {
                    draft.songId = cursor.getInt(songIdIndex);
                }
                drafts.add(draft);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Runs on the loading thread. With an empty table the list is empty, there is no last item
        // to key from, and loadAfter is not called.
        callback.onResult(drafts);
        loadState.postValue(LoadState.LOADED);
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Draft> callback) {
        loadState.postValue(LoadState.LOADING);
        ClientDatabase database = MainApplication.providerRegistry.get(ClientDatabase.class);
        DraftDao dao = database.draftDao();
        // params.key is the id of the last draft already loaded, and only smaller ids are fetched.
        // With a last id of 40 and a limit of 20, for example, up to 20 drafts with ids below 40
        // come back, highest first.
        int afterId = params.key;
        // This is the size asked for each later load, which can differ from the initial one.
        // Continuing the example, a key of 21 and a size of 10 returns ids 20 down to 11.
        int limit = params.requestedLoadSize;
        // Same cast as in loadInitial, with the same ClassCastException for another DraftDao
        // implementation.
        DraftDao_Impl daoImpl = (DraftDao_Impl) dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM drafts WHERE id < ? ORDER BY id DESC LIMIT ?", 2);
        query.bindLong(1, afterId);
        query.bindLong(2, limit);
        daoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(daoImpl.database, query, false, null);
        List<Draft> drafts;
        try {
            // Column indexes of the drafts table
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int videoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video");
            int screenshotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screenshot");
            int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_private");
            int hasCommentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "has_comments");
            int allowDuetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "allow_duet");
            int ctaLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cta_label");
            int ctaLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cta_link");
            int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int songIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "song_id");
            // Rows are mapped exactly as in loadInitial, so a change to the drafts columns or to
            // the Draft fields must be made in both loops.
            drafts = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Draft draft = new Draft();
                draft.id = cursor.getInt(idIndex);
                draft.video = cursor.getString(videoIndex);
                draft.screenshot = cursor.getString(screenshotIndex);
                draft.preview = cursor.getString(previewIndex);
                draft.description = cursor.getString(descriptionIndex);
                draft.language = cursor.getString(languageIndex);
                draft.isPrivate = cursor.getInt(isPrivateIndex) != 0;
                draft.hasComments = cursor.getInt(hasCommentsIndex) != 0;
                draft.allowDuet = cursor.getInt(allowDuetIndex) != 0;
                draft.ctaLabel = cursor.getString(ctaLabelIndex);
                draft.ctaLink = cursor.getString(ctaLinkIndex);
                draft.location = cursor.getString(locationIndex);
                if (cursor.isNull(latitudeIndex)) {
                    draft.latitude = null;
                } else {
                    draft.latitude = cursor.getDouble(latitudeIndex);
                }
                if (cursor.isNull(longitudeIndex)) {
                    draft.longitude = null;
                } else {
                    draft.longitude = cursor.getDouble(longitudeIndex);
                }
                if (cursor.isNull(songIdIndex)) {
                    draft.songId = null;
                } else {
                    draft.songId = cursor.getInt(songIdIndex);
                }
                drafts.add(draft);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Once no ids remain below the key, this list is empty, which tells the Paging library the
        // end has been reached.
        callback.onResult(drafts);
        loadState.postValue(LoadState.LOADED);
    }

    /**
     * Empty, so the list only extends toward smaller ids; drafts added after the first load appear
     * only in a source created later.
     */
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Draft> callback) {
    }

    /**
     * Each create() call creates a new source and passes it to source.postValue, so the current instance's
     * loadState can be reached from the factory.
     */
    public static class DraftDataSourceFactory extends DataSource.Factory<Integer, Draft> {
        public MutableLiveData<DraftDataSource> source = new MutableLiveData<>();

        @Override
        public DataSource<Integer, Draft> create() {
            DraftDataSource source = new DraftDataSource();
            // postValue may be called from any thread, while setValue must run on the main thread;
            // observers see the new source once the posted value is dispatched.
            this.source.postValue(source);

            return source;
        }
    }
}
