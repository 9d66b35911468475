// Stands in for KProgressHUD (not served), under its minified name: a progress dialog with a label.
// e(style) = setStyle, d = setLabel, c = setCancellable, f = show, a = dismiss.
package j.z.a;

import android.app.ProgressDialog;
import android.content.Context;

@SuppressWarnings("deprecation")
public class e {

    public enum b {
        SPIN_INDETERMINATE
    }

    public final ProgressDialog dialog;

    public e(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
    }

    public e e(b style) {
        return this;
    }

    public e d(String label) {
        dialog.setMessage(label);
        return this;
    }

    public e c(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public e f() {
        dialog.show();
        return this;
    }

    public void a() {
        dialog.dismiss();
    }
}
