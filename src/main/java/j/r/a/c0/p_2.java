package j.r.a.c0;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

/**
 * Accepts files last changed more than a day ago.
 */
public final class p_2 implements FileFilter {
    public static final p_2 a = new p_2();

    @Override
    public boolean accept(File file) {
        return System.currentTimeMillis() - file.lastModified() > TimeUnit.DAYS.toMillis(1);
    }
}
