// Adapter: org.apache.commons.io.filefilter.FileFilterUtils (and, toList) under its minified name.
package s.a.a.a.g;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;

import java.util.Arrays;
import java.util.List;

public final class g_2 {
    public static h_2 a(h_2... filters) {
        return new h_2(new AndFileFilter(b(filters)));
    }

    public static List<IOFileFilter> b(h_2... filters) {
        return Arrays.asList(filters);
    }
}
