/*
 * Static helpers that join strings, build a two-entry map or a one-string Bundle, and check
 * whether a path exists on disk.
 */
package app.shared.common.util;

import android.os.Bundle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Small string and collection builders.
 */
public final class StringBuilders {
    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        // Parts are appended in argument order, and StringBuilder appends a null element as the
        // text "null".
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static Map<String, String> hashMapOf(String key1, String value1, String key2, String value2) {
        Map<String, String> map = new HashMap<>();
        map.put(key1, value1);
        // If key2 equals key1, this put replaces the first value, leaving one entry.
        map.put(key2, value2);
        return map;
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** False for a null or empty path. */
    public static boolean fileExists(String path) {
        // The checks short-circuit, so File is only built for a non-empty path.
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
