package app.paging;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.dbs.ClientDatabase;
import com.drararia.drararia.data.entities.Draft;

import app.common.LoadState;
import app.main.core.data.dao.DraftDao;
import app.main.core.data.dao.DraftDao_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages drafts from the local drafts table, highest id first, keyed by draft id instead of a page
 * number. Each load runs its query and reads the cursor on the calling thread before the callback
 * is called.
 */
public class DraftDataSource extends h.y.f_2 {
    public final h.r.t_2<LoadState> loadState = new h.r.t_2<>(LoadState.IDLE);

    /**
     * The key of a draft is its id. l casts that key back to Integer, so ids must stay int.
     */
    @Override
    public Object k(Object item) {
        return ((Draft) item).id;
    }

    /**
     * Loads the first batch, which is the params.b drafts with the highest ids.
     */
    @Override
    public void n(h.y.f_2.e params, h.y.f_2.c callback) {
        loadState.j(LoadState.LOADING);
        ClientDatabase database = MainApplication.providerRegistry.get(ClientDatabase.class);
        DraftDao dao = database.draftDao();
        int limit = params.b;
        DraftDao_Impl daoImpl = (DraftDao_Impl) dao;
        // Descending id order is what lets "id < ?" in l continue exactly after this batch without
        // gaps or repeats.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM drafts ORDER BY id DESC LIMIT ?", 1);
        // The ? placeholders are numbered from 1.
        query.bindLong(1, limit);
        daoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = h.c0.p.b.b(daoImpl.database, query, false, null);
        List<Draft> drafts;
        try {
            // Column indexes of the drafts table
            int idIndex = h.b.a.l_2.i_2.Q(cursor, "id");
            int videoIndex = h.b.a.l_2.i_2.Q(cursor, "video");
            int screenshotIndex = h.b.a.l_2.i_2.Q(cursor, "screenshot");
            int previewIndex = h.b.a.l_2.i_2.Q(cursor, "preview");
            int descriptionIndex = h.b.a.l_2.i_2.Q(cursor, "description");
            int languageIndex = h.b.a.l_2.i_2.Q(cursor, "language");
            int isPrivateIndex = h.b.a.l_2.i_2.Q(cursor, "is_private");
            int hasCommentsIndex = h.b.a.l_2.i_2.Q(cursor, "has_comments");
            int allowDuetIndex = h.b.a.l_2.i_2.Q(cursor, "allow_duet");
            int ctaLabelIndex = h.b.a.l_2.i_2.Q(cursor, "cta_label");
            int ctaLinkIndex = h.b.a.l_2.i_2.Q(cursor, "cta_link");
            int locationIndex = h.b.a.l_2.i_2.Q(cursor, "location");
            int latitudeIndex = h.b.a.l_2.i_2.Q(cursor, "latitude");
            int longitudeIndex = h.b.a.l_2.i_2.Q(cursor, "longitude");
            int songIdIndex = h.b.a.l_2.i_2.Q(cursor, "song_id");
            // Sized to the row count. An empty table gives an empty list, and the callback is
            // still called with it.
            drafts = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Draft draft = new Draft();
                draft.id = cursor.getInt(idIndex);
                draft.video = cursor.getString(videoIndex);
                draft.screenshot = cursor.getString(screenshotIndex);
                draft.preview = cursor.getString(previewIndex);
                draft.description = cursor.getString(descriptionIndex);
                draft.language = cursor.getString(languageIndex);
                // Flags are stored as integers, and any non-zero value reads as true.
                draft.isPrivate = cursor.getInt(isPrivateIndex) != 0;
                draft.hasComments = cursor.getInt(hasCommentsIndex) != 0;
                draft.allowDuet = cursor.getInt(allowDuetIndex) != 0;
                draft.ctaLabel = cursor.getString(ctaLabelIndex);
                draft.ctaLink = cursor.getString(ctaLinkIndex);
                draft.location = cursor.getString(locationIndex);
                // latitude, longitude and songId may be NULL. isNull is checked first so that a
                // NULL column becomes null here instead of a number.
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
            // Runs even when reading a row throws. In that case the callback is never called and
            // loadState stays LOADING.
            cursor.close();
            query.release();
        }
        // The list is handed over only after the cursor is closed, and LOADED is set after that.
        callback.a(drafts);
        loadState.j(LoadState.LOADED);
    }

    @Override
    public void l(h.y.f_2.f_3 params, h.y.f_2.a callback) {
        loadState.j(LoadState.LOADING);
        ClientDatabase database = MainApplication.providerRegistry.get(ClientDatabase.class);
        DraftDao dao = database.draftDao();
        // params.a is the id of the last draft already loaded, and only smaller ids are fetched.
        // With a last id of 40 and a limit of 20, for example, up to 20 drafts with ids below 40
        // come back, highest first.
        int afterId = (Integer) params.a;
        int limit = params.b;
        DraftDao_Impl daoImpl = (DraftDao_Impl) dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM drafts WHERE id < ? ORDER BY id DESC LIMIT ?", 2);
        query.bindLong(1, afterId);
        query.bindLong(2, limit);
        daoImpl.database.assertNotSuspendingTransaction();
        Cursor cursor = h.c0.p.b.b(daoImpl.database, query, false, null);
        List<Draft> drafts;
        try {
            // Column indexes of the drafts table
            int idIndex = h.b.a.l_2.i_2.Q(cursor, "id");
            int videoIndex = h.b.a.l_2.i_2.Q(cursor, "video");
            int screenshotIndex = h.b.a.l_2.i_2.Q(cursor, "screenshot");
            int previewIndex = h.b.a.l_2.i_2.Q(cursor, "preview");
            int descriptionIndex = h.b.a.l_2.i_2.Q(cursor, "description");
            int languageIndex = h.b.a.l_2.i_2.Q(cursor, "language");
            int isPrivateIndex = h.b.a.l_2.i_2.Q(cursor, "is_private");
            int hasCommentsIndex = h.b.a.l_2.i_2.Q(cursor, "has_comments");
            int allowDuetIndex = h.b.a.l_2.i_2.Q(cursor, "allow_duet");
            int ctaLabelIndex = h.b.a.l_2.i_2.Q(cursor, "cta_label");
            int ctaLinkIndex = h.b.a.l_2.i_2.Q(cursor, "cta_link");
            int locationIndex = h.b.a.l_2.i_2.Q(cursor, "location");
            int latitudeIndex = h.b.a.l_2.i_2.Q(cursor, "latitude");
            int longitudeIndex = h.b.a.l_2.i_2.Q(cursor, "longitude");
            int songIdIndex = h.b.a.l_2.i_2.Q(cursor, "song_id");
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
        callback.a(drafts);
        loadState.j(LoadState.LOADED);
    }

    /**
     * Empty, so drafts with ids above the first batch are never loaded into this source.
     */
    @Override
    public void m(h.y.f_2.f_3 params, h.y.f_2.a callback) {
    }

    /**
     * Each a() call creates a new source and passes it to source.j, so the current instance's
     * loadState can be reached from the factory.
     */
    public static class DraftDataSourceFactory extends h.y.e.a<Integer, Draft> {
        public h.r.t_2<DraftDataSource> source = new h.r.t_2<>();

        @Override
        public h.y.e<Integer, Draft> a() {
            DraftDataSource source = new DraftDataSource();
            this.source.j(source);

            return source;
        }
    }
}
