/*
 * Accepts only names ending in ".zip", case-sensitive; a null name is rejected.
 */
package util;

import java.io.File;
import java.io.FilenameFilter;

public final class ZipFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {

        if (name != null && name.endsWith(".zip")) {
            return true;
        }

        return false;
    }
}
