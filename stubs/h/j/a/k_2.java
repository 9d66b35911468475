// Adapter: the minified name of androidx.core NotificationCompat.Builder: e = setContentTitle, i = setTicker,
// d = setContentText, f = set or clear the ongoing or the alert-once flag, b = build.
package h.j.a;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class k_2 extends NotificationCompat.Builder {

    public k_2(Context context, String channelId) {
        super(context, channelId);
    }

    public k_2 e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    public k_2 i(CharSequence ticker) {
        setTicker(ticker);
        return this;
    }

    public k_2 d(CharSequence text) {
        setContentText(text);
        return this;
    }

    public void f(int flag, boolean on) {
        if (flag == Notification.FLAG_ONGOING_EVENT) {
            setOngoing(on);
        } else if (flag == Notification.FLAG_ONLY_ALERT_ONCE) {
            setOnlyAlertOnce(on);
        }
    }

    public Notification b() {
        return build();
    }
}
