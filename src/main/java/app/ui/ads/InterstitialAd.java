/*
 * Turns an ad placement into a Runnable that shows a full-screen ad over a given activity. Nothing
 * loads when the Runnable is made; each run starts its own load, and the ad shows as soon as that
 * load succeeds. For the "custom" network no SDK is used: the run opens InterstitialAdActivity
 * with the placement's image and link. An unknown or null network gives null, so callers must
 * check before running it.
 */
package app.ui.ads;

import android.app.Activity;
import android.content.Intent;

import com.drararia.drararia.activities.InterstitialAdActivity;
import com.drararia.drararia.data.models.Advertisement;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * A full-screen ad for an ad placement: the app's own image ad (network "custom") or one from the
 * placement's ad network, loaded when it is to show.
 */
public class InterstitialAd {

    public final Advertisement advertisement;

    public InterstitialAd(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * The action that shows the ad over the activity, or null for a network that has none.
     */
    public Runnable createShowAction(Activity activity) {
        // The unit is read once here, and the lambdas below capture that value.
        String unit = advertisement.unit;
        // A null network becomes "null", which reaches the default case and returns null.
        switch (String.valueOf(advertisement.network)) {
            case "custom":
                // Opens the app's own ad screen, passing the placement's image and link as the
                // extras "image" and "link".
                return () -> activity.startActivity(new Intent(activity, InterstitialAdActivity.class)
                        .putExtra("image", advertisement.image).putExtra("link", advertisement.link));
            case "admob":
                // Each run builds a new ad request and shows the ad over the same activity once it
                // loads.
                return () -> com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, unit, new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                                ad.show(activity);
                            }
                        });
            case "facebook":
                return () -> {
                    // A new ad object is created on every run, so running the action twice makes
                    // two loads.
                    com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(activity, unit);
                    ad.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                        @Override
                        public void onError(com.facebook.ads.Ad failed, com.facebook.ads.AdError adError) {
                        }

                        @Override
                        public void onAdLoaded(com.facebook.ads.Ad loaded) {
                            ad.show();
                        }
                    });
                    ad.loadAd();
                };
            case "mopub":
                return () -> {
                    MoPubInterstitial ad = new MoPubInterstitial(activity, unit);
                    // The listener is the show method itself, so the loaded interstitial shows as
                    // soon as it arrives.
                    ad.setInterstitialAdListener(MoPubInterstitial::show);
                    ad.load();
                };
            case "adcolony":
                return () -> j.b.a.a.requestInterstitial(unit, new j.b.a.AdColonyInterstitialListener() {
                    @Override
                    public void onRequestFilled(j.b.a.AdColonyInterstitial ad) {
                        ad.show();
                    }
                });
            default:
                // Networks with no full-screen branch give no action.
                return null;
        }
    }
}
