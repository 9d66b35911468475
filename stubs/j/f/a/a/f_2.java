// Stand-in for Play Billing's ConsumeParams (minified j.f.a.a.f_2); a = the purchase token.
package j.f.a.a;

public class f_2 {
    public String a;
}
