// Stand-in for the Facebook SDK's argument checks.
package com.facebook.internal;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

public final class Validate {

    /** sdkInitialized() */
    public static void e() {
        // Throws a plain FacebookException, where the SDK throws its
        // FacebookSdkNotInitializedException subclass.
        if (FacebookSdk.i == null) {
            throw new FacebookException("The SDK has not been initialized.");
        }
    }

    /** notNull(arg, name) */
    public static void c(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
