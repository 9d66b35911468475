package j.r.a.c0;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

/**
 * Accepts files last changed more than a day ago.
 */
public final class DayOldFileFilter implements FileFilter {
    public static final DayOldFileFilter INSTANCE = new DayOldFileFilter();

    @Override
    public boolean accept(File file) {
        return System.currentTimeMillis() - file.lastModified() > TimeUnit.DAYS.toMillis(1);
    }
}
