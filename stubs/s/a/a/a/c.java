// Adapter: org.apache.commons.io.IOCase under its minified name.
package s.a.a.a;

import org.apache.commons.io.IOCase;

public final class c {
    public static final c INSENSITIVE = new c(IOCase.INSENSITIVE);

    public final IOCase ioCase;

    private c(IOCase ioCase) {
        this.ioCase = ioCase;
    }
}
