// Stand-in for the AdColony SDK: AdColonyInterstitial; show() only counts the show.
package j.b.a;

public class AdColonyInterstitial {
    public final String zoneId;
    public int shows;

    public AdColonyInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean show() {
        shows++;
        return true;
    }
}
