// Stand-in for the MoPub SDK: MoPub (initialization finishes at once).
package com.mopub.common;

import android.content.Context;

public final class MoPub {
    private static SdkConfiguration configuration;

    /**
     * The listener runs before initializeSdk returns, unlike MoPub's asynchronous start.
     */
    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener listener) {
        configuration = sdkConfiguration;
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }

    public static boolean isSdkInitialized() {
        return configuration != null;
    }
}
