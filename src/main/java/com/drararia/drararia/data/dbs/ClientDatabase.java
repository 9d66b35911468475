/*
 * Room database exposing one DAO, for drafts.
 */
package com.drararia.drararia.data.dbs;

import app.main.core.data.dao.DraftDao;
import androidx.room.RoomDatabase;

public abstract class ClientDatabase extends RoomDatabase {

    public abstract DraftDao draftDao();
}
