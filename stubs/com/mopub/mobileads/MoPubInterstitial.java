// Stand-in for the MoPub SDK: MoPubInterstitial. It "loads" at once; show() only counts the show.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Here show only counts and returns true even before any load, whereas MoPub returns false when no
 * ad is ready.
 */
public class MoPubInterstitial {
    public final String adUnitId;
    public InterstitialAdListener interstitialAdListener;
    public int shows;

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);
    }

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener interstitialAdListener) {
        this.interstitialAdListener = interstitialAdListener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> interstitialAdListener.onInterstitialLoaded(this));
    }

    public boolean show() {
        shows++;
        return true;
    }
}
