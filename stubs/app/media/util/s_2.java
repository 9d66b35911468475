// Stand-in for the AdColony SDK: its static entry points (configured E(), controller l(), configure f()).
package app.media.util;

import android.content.Context;

import j.b.a.i_2;
import j.b.a.u0;

public final class s_2 {
    public static boolean c_3;
    private static u0 controller;

    public static boolean E() {
        return controller != null;
    }

    public static u0 l() {
        return controller;
    }

    public static void f(Context context, i_2 options, boolean unused) {
        controller = new u0(context, options);
    }
}
