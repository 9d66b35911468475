// Stand-in for Play Core's AppUpdateOptions (Play Core is not served).
package j.u.b.f.a.a;

public class c {
    /** 0 = flexible, 1 = immediate */
    public final int type;

    public c(int type) {
        this.type = type;
    }

    /** defaultOptions(type) */
    public static c c(int type) {
        return new c(type);
    }
}
