// Stand-in for Google Mobile Ads: the client singleton (client API b, flag reader f).
package j.u.b.d.h.a;

public final class sk2 {
    public static final sk2 j = new sk2();

    public final hk2 b = new hk2();
    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(v<T> flag) {
            return flag.a;
        }
    }
}
