// Adapter: org.apache.commons.io.FileUtils (deleteQuietly and the directory listing behind listFiles).
package s.a.a.a;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;

public final class a {
    public static void b(File file) {
        FileUtils.deleteQuietly(file);
    }

    /** Adds the files of directory that the filter accepts, descending into the accepted directories. */
    public static void d(Collection<File> files, File directory, FileFilter filter, boolean includeSubDirectories) {
        File[] found = directory.listFiles(filter);
        if (found != null) {
            for (File file : found) {
                if (file.isDirectory()) {
                    if (includeSubDirectories) {
                        files.add(file);
                    }
                    d(files, file, filter, includeSubDirectories);
                } else {
                    files.add(file);
                }
            }
        }
    }
}
