// Adapter: androidx.multidex.MultiDex under its minified name.
package h.w;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;

public final class a {
    /** The VM loads secondary dex files itself; left false so that MultiDex.install decides. */
    public static boolean b = false;

    public static void c(Context context, File sourceApk, File dataDir, String secondaryFolderName, String prefsKeyPrefix,
            boolean reinstallOnPatchRecoverableException) {
        MultiDex.install(context);
    }
}
