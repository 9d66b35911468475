/*
 * Static wrappers over one SharedPreferences instance: reads return the stored value or the given
 * default, and each write opens its own editor and commits with apply(), which updates memory at
 * once and saves to disk in the background.
 */
package j.x.a.a.b.i;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's preferences, set up by MainApplication.
 */
public final class Preferences {
    /**
     * Must be assigned before any other member is called; every method dereferences it, so while
     * it is null each call throws NullPointerException.
     */
    public static SharedPreferences preferences;

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
