// Adapter: org.apache.commons.io.filefilter.IOFileFilter under its minified name, wrapping a real filter.
package s.a.a.a.g;

import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;

import java.io.File;

public class h_2 extends AbstractFileFilter {
    public final IOFileFilter filter;

    public h_2(IOFileFilter filter) {
        this.filter = filter;
    }

    @Override
    public boolean accept(File file) {
        return filter.accept(file);
    }

    @Override
    public boolean accept(File dir, String name) {
        return filter.accept(dir, name);
    }
}
