// Adapter: org.apache.commons.io.filefilter.DirectoryFileFilter under its minified name.
package s.a.a.a.g;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

public final class d {
    public static final h_2 b = new h_2(DirectoryFileFilter.INSTANCE);
}
