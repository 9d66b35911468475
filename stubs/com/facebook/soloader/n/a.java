// Adapter: com.facebook.soloader.nativeloader.NativeLoader under its minified name.
package com.facebook.soloader.n;

import com.facebook.soloader.nativeloader.NativeLoader;

public final class a {
    public static boolean b() {
        return NativeLoader.isInitialized();
    }

    public static void a(c delegate) {
        NativeLoader.initIfUninitialized(delegate);
    }
}
