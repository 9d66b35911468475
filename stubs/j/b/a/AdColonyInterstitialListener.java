// Stand-in for the AdColony SDK: AdColonyInterstitialListener.
package j.b.a;

public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial interstitial);
}
