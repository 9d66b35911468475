package j.f.c.a;

import android.util.Log;

import java.io.File;
import java.util.HashMap;

/**
 * Small string, map and file helpers shared across the app.
 */
public final class StringHelpers {

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static String copy(String text) {
        return new StringBuilder(text).toString();
    }

    public static HashMap hashMapOf(Object key1, Object value1, Object key2, Object value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Logs an ads SDK message: level 0 is an error, 1 a warning, 2 information, anything else debug.
     */
    public static void logAdColony(int type, int level, String message, boolean report) {
        int priority = level == 0 ? Log.ERROR : level == 1 ? Log.WARN : level == 2 ? Log.INFO : Log.DEBUG;
        Log.println(priority, "AdColony", message);
    }
}
