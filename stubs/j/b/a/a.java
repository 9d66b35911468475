// Stand-in for the AdColony SDK: b() keeps the app options of a context's app.
package j.b.a;

import android.content.Context;

public final class a {
    public static i_2 options;

    public static void b(Context context, i_2 appOptions) {
        options = appOptions.c(context);
    }
}
