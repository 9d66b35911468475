// Stand-in for Play Core's AppUpdateManager (Play Core is not served): the store reports the update that the system
// property store.update names ("available" or "in-progress"); without it, no update.
package j.u.b.f.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import j.u.b.f.a.i.n_2;
import j.u.b.f.a.i.r_2;

public class b {
    public final Context context;

    public b(Context context) {
        this.context = context;
    }

    public r_2<a> getAppUpdateInfo() {
        n_2<a> source = new n_2<>();
        String update = System.getProperty("store.update", "");
        source.setResult(new a(update.equals("available") ? 2 : update.equals("in-progress") ? 3 : 1));
        return source.a;
    }

    /** startUpdateFlowForResult: opens the update screen, whose result comes back under requestCode. */
    public boolean e(a info, int type, Activity activity, int requestCode) {
        Intent intent = info.j(c.c(type));
        if (intent == null) {
            return false;
        }
        activity.startActivityForResult(new Intent(activity, PlayCoreDialogWrapperActivity.class).putExtras(intent), requestCode);
        return true;
    }
}
