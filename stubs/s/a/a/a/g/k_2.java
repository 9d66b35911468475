// Adapter: org.apache.commons.io.filefilter.OrFileFilter under its minified name.
package s.a.a.a.g;

import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;

import java.util.List;

public class k_2 extends h_2 {
    public k_2(List<IOFileFilter> filters) {
        super(new OrFileFilter(filters));
    }
}
