// Stand-in for the Aliyun video SDK: its download manager (instance e(), application context j).
package j.e.k.d;

import android.content.Context;

public final class c {
    private static final c instance = new c();

    public static Context j;

    public static c e() {
        return instance;
    }
}
