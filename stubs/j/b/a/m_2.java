// Stand-in for the AdColony SDK: an ad session (its listener a; h once it is closed).
package j.b.a;

public class m_2 {
    public n_2 a;
    public boolean h;
}
