// Adapter: org.apache.commons.io.filefilter.DelegateFileFilter under its minified name.
package s.a.a.a.g;

import org.apache.commons.io.filefilter.DelegateFileFilter;

import java.io.FileFilter;

public class b extends h_2 {
    public b(FileFilter filter) {
        super(new DelegateFileFilter(filter));
    }
}
