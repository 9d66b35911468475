// Stand-in for KProgressHUD (not served): a progress dialog with a spinner and a label. e = setStyle, d = setLabel, c = setCancellable, f = show, a = dismiss, b = isShowing.
package j.z.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e {

    public enum b {
        SPIN_INDETERMINATE
    }

    public final Dialog dialog;
    public final TextView label;

    public e(Context context) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        layout.addView(new ProgressBar(context));
        label = new TextView(context);
        layout.addView(label);
        dialog.setContentView(layout);
    }

    public e e(b style) {
        return this;
    }

    public e d(String text) {
        label.setText(text);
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

    public boolean b() {
        return dialog.isShowing();
    }
}
