// Stand-in for the AdColony SDK: its configure rate limit (never limits here).
package j.b.a;

public final class n0 {
    public static boolean a(int unused, Object unusedToo) {
        return false;
    }
}
