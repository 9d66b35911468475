package app.ui.listeners;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.dbs.ClientDatabase;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.User;

import java.util.Objects;

import app.data.db.DraftDao;

/**
 * Clears local account state when the sign-out task completes. The task's result is not checked.
 */
public final class LogoutCompleteListener implements j.u.b.d.o.f_2 {
    public final MainActivity activity;
    public final j.z.a.e progressDialog;

    public LogoutCompleteListener(MainActivity activity2, j.z.a.e progressDialog2) {
        this.activity = activity2;
        this.progressDialog = progressDialog2;
    }

    @Override
    public final void onComplete(j.u.b.d.o.l_2 task) {
        MainActivity mainActivity = this.activity;
        j.z.a.e progressDialog2 = this.progressDialog;
        Objects.requireNonNull(mainActivity);
        if (progressDialog2.b()) {
            progressDialog2.a();
        }
        j.x.a.a.b.i.b.X("clip_seen_until");
        j.x.a.a.b.i.b.X("device_id");
        j.x.a.a.b.i.b.X("fcm_token_synced_at");
        j.x.a.a.b.i.b.X("launch_count");
        j.x.a.a.b.i.b.X("preferred_languages");
        j.x.a.a.b.i.b.X("promotions_seen_until");
        j.x.a.a.b.i.b.X("server_token");
        // Delete all stored drafts in one transaction
        DraftDao draftDao = (DraftDao) MainApplication.providerRegistry.get(ClientDatabase.class).draftDao();
        draftDao.database.b();
        h.e0.a.f.f_2 statement = draftDao.deleteAllStatement.a();
        draftDao.database.c();
        // On failure the statement is released and the error rethrown, so the in-memory clearing
        // and session update below never run.
        try {
            statement.a();
            draftDao.database.l();
        } catch (Throwable e1) {
            draftDao.database.g();
            draftDao.deleteAllStatement.c(statement);
            throw e1;
        }
        draftDao.database.g();
        h.c0.m_2 deleteAllStatement = draftDao.deleteAllStatement;
        if (statement == deleteAllStatement.c) {
            deleteAllStatement.a.set(false);
        }
        // These are cleared only after the draft delete succeeds, so a failed delete leaves them
        // intact.
        Clip.LIKED.clear();
        User.FOLLOWING.clear();
        mainActivity.updateSession(null);
    }
}
