// Stand-in for the Facebook SDK's AccessToken: the current one is set by the stand-in FacebookActivity.
package com.facebook;

public class AccessToken {
    static AccessToken current;

    final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /** setCurrentAccessToken(token) */
    public static void e(AccessToken token) {
        current = token;
    }

    /** isCurrentAccessTokenActive() */
    public static boolean c() {
        return current != null;
    }
}
