/*
 * Builds and loads one banner view for an ad placement, choosing the ad SDK from the placement's
 * network key and using the placement's unit id. The view reaches the caller only through the
 * callback, and only after its SDK reports a successful load. Each branch returns right after
 * starting its load, so load() itself never hands back a view.
 */
package app.ui.ads;

import android.content.Context;
import android.view.View;

import com.drararia.drararia.data.models.Advertisement;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mopub.mobileads.MoPubView;

/**
 * A banner for an ad placement, from the placement's ad network (Google Mobile Ads unless the
 * placement names Audience Network, MoPub or AdColony). Once the banner has loaded, its view goes
 * to the callback.
 */
public class BannerAd {

    public final Advertisement advertisement;

    public BannerAd(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public interface ViewCallback {
        void onViewReady(View view);
    }

    public void load(Context context, ViewCallback callback) {
        // String.valueOf turns a null network into "null", which matches no case, so a placement
        // with no network gets the default banner.
        switch (String.valueOf(advertisement.network)) {
            case "facebook": {
                // Uses the 50-high banner size for this network, with the placement's unit id.
                com.facebook.ads.AdView view = new com.facebook.ads.AdView(context, advertisement.unit, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                view.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        callback.onViewReady(view);
                    }
                });
                view.loadAd();
                // The return keeps this case from falling into the next one.
                return;
            }
            case "mopub": {
                MoPubView view = new MoPubView(context);
                view.setAdUnitId(advertisement.unit);
                // The method reference passes the loaded banner straight to the caller's callback.
                view.setBannerAdListener(callback::onViewReady);
                view.loadAd();
                return;
            }
            case "adcolony":
                // Requests a banner-sized view for the unit; the callback receives the view once
                // the request is filled.
                j.b.a.a.requestAdView(advertisement.unit, new j.b.a.AdColonyAdViewListener() {
                    @Override
                    public void onRequestFilled(j.b.a.AdColonyAdView adView) {
                        callback.onViewReady(adView);
                    }
                }, j.b.a.AdColonyAdSize.BANNER);
                return;
            // Any key not listed, including "admob" and "null", lands here.
            default:
                AdView view = new AdView(context);
                view.setAdSize(AdSize.BANNER);
                view.setAdUnitId(advertisement.unit);
                view.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        callback.onViewReady(view);
                    }
                });
                // A fresh, empty ad request is built for each load.
                view.loadAd(new AdRequest.Builder().build());
        }
    }
}
