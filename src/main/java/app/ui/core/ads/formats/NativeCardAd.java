/*
 * Fills the shared native-ad list with Google Mobile Ads native ads through a single loader that
 * asks for count ads at once. Each delivered ad calls loaded() with its headline, body and call to
 * action.
 */
package app.ui.core.ads.formats;

import android.content.Context;

import com.drararia.drararia.data.models.Advertisement;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Native ads from Google Mobile Ads.
 */
public class NativeCardAd extends NativeAd {

    public NativeCardAd(Advertisement advertisement) {
        super(advertisement);
    }

    @Override
    public void load(Context context, int count) {
        // One AdLoader serves the whole batch: forNativeAd runs once per delivered ad, and a
        // failed load calls failed().
        new AdLoader.Builder(context, advertisement.unit)
                .forNativeAd(ad -> loaded(ad.getHeadline(), ad.getBody(), ad.getCallToAction()))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        failed();
                    }
                })
                .build().loadAds(new AdRequest.Builder().build(), count);
    }
}
