// Adapter: the minified name of Material's MaterialAlertDialogBuilder, with the short member names
// the app calls.
package j.u.b.e.l;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b extends MaterialAlertDialogBuilder {

    public b(Context context) {
        super(context);
    }

    /** setMessage(messageId) */
    public b j(int messageId) {
        setMessage(messageId);
        return this;
    }

    /** setNegativeButton(textId, listener) */
    public b k(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** setPositiveButton(textId, listener) */
    public b l(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** show() */
    public AlertDialog i() {
        return show();
    }
}
