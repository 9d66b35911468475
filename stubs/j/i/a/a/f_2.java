// Stand-in for the code-scanner library's decoder (minified j.i.a.a.f_2): holds the callback that
// gets what it decodes.
package j.i.a.a;

import com.budiyev.android.codescanner.DecodeCallback;

public class f_2 {

    public static class State {
        /** The decode callback. */
        public DecodeCallback f;
    }

    public final State b = new State();
}
