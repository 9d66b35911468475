// Stand-in for the AdColony SDK: AdColonyAdViewListener.
package j.b.a;

public abstract class AdColonyAdViewListener {
    public abstract void onRequestFilled(AdColonyAdView adView);
}
