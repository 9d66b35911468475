// Stand-in for Play Billing's BillingClient under its minified name; a() = isReady().
package j.f.a.a;

public abstract class a {
    public abstract boolean a();
}
