package com.drararia.drararia.data.dbs;

import android.content.Context;

import app.main.core.data.dao.DraftDao;
import app.main.core.data.dao.DraftDao_Impl;
import h.c0.g_2;
import h.c0.h_2;
import h.c0.i_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class ClientDatabase_Impl extends ClientDatabase {
    /**
     * volatile so the unlocked check in draftDao sees an instance that was fully built on another
     * thread.
     */
    public volatile DraftDao cachedDraftDao;

    @Override // com.drararia.drararia.data.dbs.ClientDatabase
    public DraftDao draftDao() {
        DraftDao dao;
        // Checked once without the lock and again inside it, so only one DraftDao_Impl is ever
        // created.
        if (this.cachedDraftDao != null) {
            return this.cachedDraftDao;
        }
        synchronized (this) {
            if (this.cachedDraftDao == null) {
                this.cachedDraftDao = new DraftDao_Impl(this);
            }
            dao = this.cachedDraftDao;
        }
        return dao;
    }

    @Override // h.c0.h_2
    public g_2 e() {
        return new g_2(this, new HashMap(0), new HashMap(0), "drafts");
    }

    @Override // h.c0.h_2
    public h.e0.a.c f(h.c0.a configuration) {
        i_2 openHelper = new i_2(configuration, new i_2.a(4) {

            // Creates drafts and stores the identity hash; the CREATE columns must match the
            // column map in g, or validation fails.
            @Override // h.c0.i_2.a
            public void a(h.e0.a.b db) {
                ((h.e0.a.f.a) db).a.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video` TEXT, `screenshot` TEXT, `preview` TEXT, `description` TEXT, `language` TEXT, `is_private` INTEGER NOT NULL, `has_comments` INTEGER NOT NULL, `allow_duet` INTEGER NOT NULL, `cta_label` TEXT, `cta_link` TEXT, `location` TEXT, `latitude` REAL, `longitude` REAL, `song_id` INTEGER)");
                h.e0.a.f.a database = (h.e0.a.f.a) db;
                database.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to the helper below.
                database.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '75b0b0e96ccc74144ecfa41910d63df7')");
            }

            // Drops the drafts table, losing every stored draft.
            @Override // h.c0.i_2.a
            public void b(h.e0.a.b db) {
                ((h.e0.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `drafts`");
                List<h_2.b> list = ClientDatabase_Impl.this.h_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ClientDatabase_Impl.this.h_3.get(i));
                    }
                }
            }

            @Override // h.c0.i_2.a
            public void c(h.e0.a.b db) {
                List<h_2.b> list = ClientDatabase_Impl.this.h_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ClientDatabase_Impl.this.h_3.get(i));
                    }
                }
            }

            // Stores db in a_4 and calls i before passing db to each registered h_2.b callback.
            @Override // h.c0.i_2.a
            public void d(h.e0.a.b db) {
                ClientDatabase_Impl.this.a_4 = db;
                ClientDatabase_Impl.this.i(db);
                List<h_2.b> list = ClientDatabase_Impl.this.h_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ClientDatabase_Impl.this.h_3.get(i).a(db);
                    }
                }
            }

            @Override // h.c0.i_2.a
            public void e(h.e0.a.b db) {
            }

            @Override // h.c0.i_2.a
            public void f(h.e0.a.b db) {
                h.c0.p.b.a(db);
            }

            // Compares the expected drafts table (15 columns) with the one on disk; a mismatch
            // returns false with both descriptions.
            @Override // h.c0.i_2.a
            public i_2.b g(h.e0.a.b db) {
                HashMap hashMap = new HashMap(15);
                // id is the only column whose fourth argument is non-zero, which matches its
                // PRIMARY KEY; true matches the NOT NULL columns.
                hashMap.put("id", new h.c0.p.d.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("video", new h.c0.p.d.a("video", "TEXT", false, 0, null, 1));
                hashMap.put("screenshot", new h.c0.p.d.a("screenshot", "TEXT", false, 0, null, 1));
                hashMap.put("preview", new h.c0.p.d.a("preview", "TEXT", false, 0, null, 1));
                hashMap.put("description", new h.c0.p.d.a("description", "TEXT", false, 0, null, 1));
                hashMap.put("language", new h.c0.p.d.a("language", "TEXT", false, 0, null, 1));
                hashMap.put("is_private", new h.c0.p.d.a("is_private", "INTEGER", true, 0, null, 1));
                hashMap.put("has_comments", new h.c0.p.d.a("has_comments", "INTEGER", true, 0, null, 1));
                hashMap.put("allow_duet", new h.c0.p.d.a("allow_duet", "INTEGER", true, 0, null, 1));
                hashMap.put("cta_label", new h.c0.p.d.a("cta_label", "TEXT", false, 0, null, 1));
                hashMap.put("cta_link", new h.c0.p.d.a("cta_link", "TEXT", false, 0, null, 1));
                hashMap.put("location", new h.c0.p.d.a("location", "TEXT", false, 0, null, 1));
                hashMap.put("latitude", new h.c0.p.d.a("latitude", "REAL", false, 0, null, 1));
                hashMap.put("longitude", new h.c0.p.d.a("longitude", "REAL", false, 0, null, 1));
                hashMap.put("song_id", new h.c0.p.d.a("song_id", "INTEGER", false, 0, null, 1));
                h.c0.p.d expected = new h.c0.p.d("drafts", hashMap, new HashSet(0), new HashSet(0));
                h.c0.p.d found = h.c0.p.d.a(db, "drafts");
                if (expected.equals(found)) {
                    return new i_2.b(true, null);
                }
                return new i_2.b(false, "drafts(com.drararia.drararia.data.entities.Draft).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "75b0b0e96ccc74144ecfa41910d63df7", "c4b4c30ad23bf1dc5f2dd7842ba3ef38");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context is rejected with IllegalArgumentException, and the database is not
        // opened.
        if (context != null) {
            return configuration.a.a(new h.e0.a.c.b(context, name, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
}
