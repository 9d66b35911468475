/*
 * Shows text through one reused Toast. On API 25 only, it reaches the Toast's private TN object
 * and swaps its handler for a wrapper that catches and prints exceptions raised while messages are
 * dispatched. The static block looks the fields up once, and the first show uses them.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat  {


    public static Toast currentToast;
    public static Field tnField;
    public static Field handlerField;

    static {
        if (Build.VERSION.SDK_INT == 25) {
            try {
                // If either lookup fails, the fields stay null. show then throws inside its own
                // try, prints it, and shows the toast unwrapped.
                tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);

                handlerField = tnField.getType().getDeclaredField("mHandler");
                handlerField.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Toast show(Context context, String str) {
        if (currentToast == null) {
            currentToast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
            if (Build.VERSION.SDK_INT == 25) {
                try {
                    Object tn = tnField.get(currentToast);
                    Handler preHandler = (Handler) handlerField.get(tn);
                    handlerField.set(tn, new SafeHandler(preHandler));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Later calls reuse the toast, replacing its text and restoring the short duration.
            currentToast.setDuration(Toast.LENGTH_SHORT);
            currentToast.setText(str);
        }

        currentToast.show();

        return currentToast;
    }
    public static class SafeHandler extends Handler {
        public Handler target;

        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Handler.dispatchMessage runs the message's own callback if it has one, otherwise
                // handleMessage, which forwards to the wrapped handler.
                super.dispatchMessage(msg);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }
}
