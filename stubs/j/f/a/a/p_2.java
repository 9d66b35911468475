// Stand-in for Play Billing's fixed results (minified j.f.a.a.p_2).
package j.f.a.a;

public final class p_2 {
    public static final e b = new e(3, "Billing service unavailable on device.");
    public static final e c = new e(5, "Client is already in the process of connecting to billing service.");
    public static final e i = new e(0, null);
    public static final e j = new e(-1, "Service connection is disconnected.");
}
