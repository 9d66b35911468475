// Adapter: org.apache.commons.io.filefilter.NotFileFilter under its minified name.
package s.a.a.a.g;

import org.apache.commons.io.filefilter.NotFileFilter;

public class j_2 extends h_2 {
    public j_2(h_2 filter) {
        super(new NotFileFilter(filter));
    }
}
