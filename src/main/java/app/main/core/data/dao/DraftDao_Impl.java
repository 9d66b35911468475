/*
 * Implements DraftDao in the Room manner over prebuilt statements. Each write runs its adapter
 * inside its own transaction, so an exception rolls the change back. A single binder fills the 15
 * draft columns for both insert and update, and update then binds the id again as the WHERE
 * parameter.
 */
package app.main.core.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drararia.drararia.data.entities.Draft;

public final class DraftDao_Impl implements DraftDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Draft> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<Draft> deletionAdapter;

    public final EntityDeletionOrUpdateAdapter<Draft> updateAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public DraftDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Draft>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL in place of an id of 0, and the id that insert returns
                // is the row id SQLite used. With OR ABORT, a key conflict throws and undoes only
                // this statement.
                return "INSERT OR ABORT INTO `drafts` (`id`,`video`,`screenshot`,`preview`,`description`,`language`,`is_private`,`has_comments`,`allow_duet`,`cta_label`,`cta_link`,`location`,`latitude`,`longitude`,`song_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Draft draft) {
                bindDraft(statement, draft);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Draft>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `drafts` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Draft draft) {
                // Only the id is bound, so the draft's other fields play no part in choosing the
                // row to delete.
                statement.bindLong(1, draft.id);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Draft>(database) {
            @Override
            public String createQuery() {
                // Every column, the id included, is set to the draft's values, and the row is
                // matched by the same id in parameter 16. When no row has that id, nothing
                // changes.
                return "UPDATE OR ABORT `drafts` SET `id` = ?,`video` = ?,`screenshot` = ?,`preview` = ?,`description` = ?,`language` = ?,`is_private` = ?,`has_comments` = ?,`allow_duet` = ?,`cta_label` = ?,`cta_link` = ?,`location` = ?,`latitude` = ?,`longitude` = ?,`song_id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Draft draft) {
                bindDraft(statement, draft);
                // Parameter 16 is the WHERE id. Binding it after the 15 SET values lets insert and
                // update share the numbering in bindDraft.
                statement.bindLong(16, draft.id);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM drafts";
            }
        };
    }

    /** Binds the draft's columns, in table order, to the first 15 parameters. */
    private static void bindDraft(SupportSQLiteStatement statement, Draft draft) {
        statement.bindLong(1, draft.id);
        bindString(statement, 2, draft.video);
        bindString(statement, 3, draft.screenshot);
        bindString(statement, 4, draft.preview);
        bindString(statement, 5, draft.description);
        bindString(statement, 6, draft.language);
        // Booleans are stored as 1 for true and 0 for false.
        statement.bindLong(7, draft.isPrivate ? 1 : 0);
        statement.bindLong(8, draft.hasComments ? 1 : 0);
        statement.bindLong(9, draft.allowDuet ? 1 : 0);
        bindString(statement, 10, draft.ctaLabel);
        bindString(statement, 11, draft.ctaLink);
        bindString(statement, 12, draft.location);
        // The boxed latitude, longitude and songId bind SQL NULL when absent, instead of being
        // unboxed, which would throw NullPointerException.
        if (draft.latitude == null) {
            statement.bindNull(13);
        } else {
            statement.bindDouble(13, draft.latitude);
        }
        if (draft.longitude == null) {
            statement.bindNull(14);
        } else {
            statement.bindDouble(14, draft.longitude);
        }
        if (draft.songId == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, draft.songId);
        }
    }

    /**
     * Strings go through here because a null must be bound with bindNull; a null value becomes SQL
     * NULL.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public long insert(Draft draft) {
        // Throws if this is called inside a transaction opened by a suspending call, instead of
        // blocking there.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(draft);
            // The transaction is marked successful only after the insert returns. If
            // insertAndReturnId throws, endTransaction in finally rolls the insert back.
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(Draft draft) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the UPDATE for this draft and drops its count of changed rows, so a
            // draft with no row changes nothing and reports nothing.
            updateAdapter.handle(draft);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(Draft draft) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // This follows the same transaction pattern as insert; a draft with no row is no
            // error.
            deletionAdapter.handle(draft);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
