// Stand-in for the AdColony SDK: an ad session's listener.
package j.b.a;

public interface n_2 {
}
