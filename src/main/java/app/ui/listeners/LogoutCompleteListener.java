/*
 * Runs when the sign-out task completes, whether it succeeded or failed, and clears local session
 * data. It removes seven preference keys, clears the drafts table, empties the in-memory
 * liked-clip and followed-user collections, and finally passes a null session to the main
 * activity.
 */
package app.ui.listeners;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.dbs.ClientDatabase;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.User;

import java.util.Objects;

import app.main.core.data.dao.DraftDao_Impl;

public final class LogoutCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    public final MainActivity activity;
    public final j.z.a.e progressDialog;

    public LogoutCompleteListener(MainActivity activity, j.z.a.e progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        Objects.requireNonNull(activity);
        if (progressDialog.b()) {
            progressDialog.a();
        }
        j.x.a.a.b.i.Preferences.remove("clip_seen_until");
        j.x.a.a.b.i.Preferences.remove("device_id");
        j.x.a.a.b.i.Preferences.remove("fcm_token_synced_at");
        j.x.a.a.b.i.Preferences.remove("launch_count");
        j.x.a.a.b.i.Preferences.remove("preferred_languages");
        j.x.a.a.b.i.Preferences.remove("promotions_seen_until");
        j.x.a.a.b.i.Preferences.remove("server_token");
        // Delete all stored drafts in one transaction
        DraftDao_Impl draftDao = (DraftDao_Impl) MainApplication.providerRegistry.get(ClientDatabase.class).draftDao();
        // Room's check runs before the statement is acquired, so if it throws there is nothing to
        // release.
        draftDao.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement statement = draftDao.deleteAllStatement.acquire();
        draftDao.database.beginTransaction();
        // If the delete throws, the transaction ends without being marked successful, so it rolls
        // back, and the statement goes back to the pool before the error is rethrown.
        try {
            statement.executeUpdateDelete();
            draftDao.database.setTransactionSuccessful();
        } catch (Throwable e1) {
            draftDao.database.endTransaction();
            draftDao.deleteAllStatement.release(statement);
            throw e1;
        }
        // On the normal path, ending after setTransactionSuccessful commits, and releasing returns
        // the statement so later acquires can reuse it.
        draftDao.database.endTransaction();
        draftDao.deleteAllStatement.release(statement);
        Clip.LIKED.clear();
        User.FOLLOWING.clear();
        // Runs last, after the stored and in-memory data are cleared, so whatever it triggers sees
        // that state.
        activity.updateSession(null);
    }
}
