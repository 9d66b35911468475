// Stand-in for KProgressHUD (minified j.z.a.e): a plain dialog with a spinner and a label.
package j.z.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e {

    public enum b { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    private final Dialog dialog;
    private final TextView label;

    public e(Context context) {
        dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setPadding(48, 48, 48, 48);
        box.addView(new ProgressBar(context));
        label = new TextView(context);
        box.addView(label);
        dialog.setContentView(box);
    }

    /** setStyle(style): the spinner is the only style shown. */
    public e e(b style) {
        return this;
    }

    /** setLabel(label) */
    public e d(String text) {
        label.setText(text);
        return this;
    }

    /** setCancellable(cancellable) */
    public e c(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** show() */
    public e f() {
        dialog.show();
        return this;
    }

    /** dismiss() */
    public void a() {
        dialog.dismiss();
    }

    /** isShowing() */
    public boolean b() {
        return dialog.isShowing();
    }
}
