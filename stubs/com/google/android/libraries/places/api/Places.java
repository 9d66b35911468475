// Stand-in for Google Places: Places.initialize.
package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Only stores the key here; no Places client is set up.
 */
public final class Places {
    private static String apiKey;

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
