/*
 * Fills the shared native-ad list with Audience Network native banner ads, sending a separate
 * request for each ad asked for. Each request's listener reports back through loaded() or
 * failed(), so loadState reflects whichever request answered last.
 */
package app.ui.core.ads.formats;

import android.content.Context;

import com.drararia.drararia.data.models.Advertisement;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Native banner ads from Audience Network, one request an ad.
 */
public class NativeBannerAd extends NativeAd {

    public NativeBannerAd(Advertisement advertisement) {
        super(advertisement);
    }

    @Override
    public void load(Context context, int count) {
        // Each of the count requests gets its own ad object and listener; a count of 0 sends none.
        for (int i = 0; i < count; i++) {
            com.facebook.ads.NativeBannerAd ad = new com.facebook.ads.NativeBannerAd(context, advertisement.unit);
            ad.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad failed, AdError adError) {
                    // One failed request sets ERROR even if others have loaded; a later success
                    // sets LOADED again.
                    failed();
                }

                @Override
                public void onAdLoaded(Ad loaded) {
                    // The texts come from the captured request object, not from the callback's
                    // argument.
                    loaded(ad.getAdHeadline(), ad.getAdBodyText(), ad.getAdCallToAction());
                }
            });
            ad.loadAd();
        }
    }
}
