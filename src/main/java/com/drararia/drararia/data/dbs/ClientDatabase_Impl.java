/*
 * The Room implementation of ClientDatabase, holding a single `drafts` table. createOpenHelper
 * wraps a RoomOpenHelper delegate at schema version 4, which creates, drops, opens and validates
 * that table. It then builds the SQLite helper through the configured factory. draftDao creates
 * one DraftDao_Impl lazily behind double-checked locking. clearAllTables deletes every draft
 * inside a transaction, then checkpoints the WAL and, outside a transaction, vacuums the file.
 */
package com.drararia.drararia.data.dbs;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.main.core.data.dao.DraftDao;
import app.main.core.data.dao.DraftDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class ClientDatabase_Impl extends ClientDatabase {
    /**
     * Volatile, so a thread reading it on the unlocked fast path sees a fully constructed DAO.
     */
    public volatile DraftDao cachedDraftDao;

    @Override // com.drararia.drararia.data.dbs.ClientDatabase
    public DraftDao draftDao() {
        DraftDao dao;
        if (this.cachedDraftDao != null) {
            return this.cachedDraftDao;
        }
        synchronized (this) {
            // Checked again under the lock: when two threads race past the first check, only one
            // DraftDao_Impl is created.
            if (this.cachedDraftDao == null) {
                this.cachedDraftDao = new DraftDao_Impl(this);
            }
            dao = this.cachedDraftDao;
        }
        return dao;
    }

    @Override
    public void clearAllTables() {
        // Room's check throws when this is called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Deletes only draft rows; room_master_table and its identity hash are kept.
            db.execSQL("DELETE FROM `drafts`");
            setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, endTransaction rolls the delete back.
            endTransaction();
            // A FULL checkpoint moves the WAL contents into the main file. VACUUM then runs only
            // outside a transaction, because SQLite rejects it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; only drafts is tracked for
        // invalidation.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "drafts");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 4; a database stored at another version goes through Room's migration
        // path rather than createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {

            // Creates drafts and stores the identity hash; the CREATE columns must match the
            // column map in onValidateSchema, or validation fails.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Booleans are stored as INTEGER NOT NULL; text, coordinates and song_id may be
                // null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video` TEXT, `screenshot` TEXT, `preview` TEXT, `description` TEXT, `language` TEXT, `is_private` INTEGER NOT NULL, `has_comments` INTEGER NOT NULL, `allow_duet` INTEGER NOT NULL, `cta_label` TEXT, `cta_link` TEXT, `location` TEXT, `latitude` REAL, `longitude` REAL, `song_id` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id with INSERT OR REPLACE keeps a single row holding the identity
                // hash, and it must equal the first hash passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75b0b0e96ccc74144ecfa41910d63df7')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only drafts is dropped. Each registered callback is checked for null and nothing
                // more is called on it.
                db.execSQL("DROP TABLE IF EXISTS `drafts`");
                List<RoomDatabase.Callback> list = ClientDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ClientDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = ClientDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // As in dropAllTables, the callbacks are null-checked here but not
                        // invoked.
                        Objects.requireNonNull(ClientDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            // Stores db in mDatabase and calls internalInitInvalidationTracker before passing db to each
            // registered RoomDatabase.Callback.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                ClientDatabase_Impl.this.mDatabase = db;
                ClientDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = ClientDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ClientDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The capacity of 15 matches the table's 15 columns.
                HashMap hashMap = new HashMap(15);
                // Column arguments are name, type, notNull, primary-key position, default and
                // origin; only id is part of the key, at position 1.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
                hashMap.put("screenshot", new TableInfo.Column("screenshot", "TEXT", false, 0, null, 1));
                hashMap.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
                hashMap.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0, null, 1));
                hashMap.put("has_comments", new TableInfo.Column("has_comments", "INTEGER", true, 0, null, 1));
                hashMap.put("allow_duet", new TableInfo.Column("allow_duet", "INTEGER", true, 0, null, 1));
                hashMap.put("cta_label", new TableInfo.Column("cta_label", "TEXT", false, 0, null, 1));
                hashMap.put("cta_link", new TableInfo.Column("cta_link", "TEXT", false, 0, null, 1));
                hashMap.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                hashMap.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                hashMap.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                hashMap.put("song_id", new TableInfo.Column("song_id", "INTEGER", false, 0, null, 1));
                // No foreign keys and no indices are expected, so an index added to the table
                // alone would fail validation.
                TableInfo expected = new TableInfo("drafts", hashMap, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.read(db, "drafts");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message lists both the expected and the found table info, so a mismatch
                // shows which column differs.
                return new RoomOpenHelper.ValidationResult(false, "drafts(com.drararia.drararia.data.entities.Draft).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "75b0b0e96ccc74144ecfa41910d63df7", "c4b4c30ad23bf1dc5f2dd7842ba3ef38");
        Context context = configuration.context;
        String name = configuration.name;
        // The helper needs a context; a null one ends in IllegalArgumentException rather than an
        // unopened database.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
}
