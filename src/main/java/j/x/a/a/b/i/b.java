package j.x.a.a.b.i;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import java.util.Set;

/**
 * The app's preferences, set up by MainApplication; c is RxBinding's afterTextChangeEvents.
 */
public final class b {
    public static SharedPreferences b;

    public static boolean A(String key, boolean defaultValue) {
        return b.getBoolean(key, defaultValue);
    }

    public static String I(String key, String defaultValue) {
        return b.getString(key, defaultValue);
    }

    public static Set<String> J(String key, Set<String> defaultValue) {
        return b.getStringSet(key, defaultValue);
    }

    public static void U(String key, boolean value) {
        b.edit().putBoolean(key, value).apply();
    }

    public static void V(String key, long value) {
        b.edit().putLong(key, value).apply();
    }

    public static void W(String key, String value) {
        b.edit().putString(key, value).apply();
    }

    public static void X(String key) {
        b.edit().remove(key).apply();
    }

    public static InitialValueObservable<TextViewAfterTextChangeEvent> c(TextView view) {
        return RxTextView.afterTextChangeEvents(view);
    }
}
