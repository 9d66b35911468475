// Stand-in for Google Mobile Ads: a native ad's texts.
package com.google.android.gms.ads.nativead;

/**
 * The body and call to action are fixed texts here, not the served ad's.
 */
public class NativeAd {
    public final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return "Google Mobile Ads";
    }

    public String getCallToAction() {
        return "Open";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
