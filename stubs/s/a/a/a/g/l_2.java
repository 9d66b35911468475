// Adapter: org.apache.commons.io.filefilter.SuffixFileFilter under its minified name.
package s.a.a.a.g;

import org.apache.commons.io.filefilter.SuffixFileFilter;

import s.a.a.a.c;

public class l_2 extends h_2 {
    public l_2(String suffix, c ioCase) {
        super(new SuffixFileFilter(suffix, ioCase.ioCase));
    }
}
