// Stand-in for the AdColony SDK: its controller (options o(), storage q()).
package j.b.a;

import android.content.Context;

public class u0 {
    private final Context context;
    private final i_2 options;

    public u0(Context context, i_2 options) {
        this.context = context;
        this.options = options;
    }

    public i_2 o() {
        return options;
    }

    public Storage q() {
        return new Storage();
    }

    public class Storage {
        /** The folder the SDK keeps its files in. */
        public String b() {
            return context.getFilesDir().getAbsolutePath();
        }
    }
}
