// Adapter: org.apache.commons.io.filefilter.FalseFileFilter under its minified name.
package s.a.a.a.g;

import org.apache.commons.io.filefilter.FalseFileFilter;

public final class e {
    public static final h_2 b = new h_2(FalseFileFilter.INSTANCE);
}
