// Stand-in for the Facebook SDK's activity-result callbacks, kept by request code.
package com.facebook.internal;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl {
    /** The static callbacks by request code. */
    public static final Map<Integer, Callback> b = new HashMap<>();

    public interface Callback {
    }

    public enum RequestCodeOffset {
        Login;

        public int toRequestCode() {
            return 0xface + ordinal();
        }
    }
}
