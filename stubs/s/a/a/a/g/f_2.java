// Adapter: org.apache.commons.io.filefilter.FileFileFilter under its minified name.
package s.a.a.a.g;

import org.apache.commons.io.filefilter.FileFileFilter;

public final class f_2 {
    public static final h_2 a = new h_2(FileFileFilter.INSTANCE);
}
