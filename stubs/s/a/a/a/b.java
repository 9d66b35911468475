// Adapter: the minified name of commons-io's FilenameUtils, whose separators and isSystemWindows an
// inlined getExtension reads.
package s.a.a.a;

import java.io.File;

public final class b {
    /** UNIX_SEPARATOR */
    public static final char a = '/';
    /** WINDOWS_SEPARATOR */
    public static final char b = '\\';

    /** isSystemWindows() */
    public static boolean a() {
        return File.separatorChar == b;
    }
}
