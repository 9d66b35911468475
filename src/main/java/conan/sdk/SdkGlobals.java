package conan.sdk;

import android.content.Context;

import java.io.File;
import java.util.UUID;

/**
 * State the conan SDK keeps for the whole process.
 */
public class SdkGlobals {
    public static Context appContext;
    public static CpuStats cpuStats;
    public static File dataDir;
    private static String uuid;

    /** Milliseconds since the epoch, as text. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** One random id for this process. */
    public static synchronized String getUuid() {
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }
}
