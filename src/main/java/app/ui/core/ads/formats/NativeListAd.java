/*
 * Fills the shared native-ad list with MoPub native ads, sending a separate request for each ad
 * asked for. Each answer reports back through loaded() or failed().
 */
package app.ui.core.ads.formats;

import android.content.Context;

import com.drararia.drararia.data.models.Advertisement;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeErrorCode;

/**
 * Native ads from MoPub, one request an ad.
 */
public class NativeListAd extends NativeAd {

    public NativeListAd(Advertisement advertisement) {
        super(advertisement);
    }

    @Override
    public void load(Context context, int count) {
        // A new MoPubNative is built and requested once for each of the count ads.
        for (int i = 0; i < count; i++) {
            new MoPubNative(context, advertisement.unit, new MoPubNative.MoPubNativeNetworkListener() {
                @Override
                public void onNativeLoad(com.mopub.nativeads.NativeAd ad) {
                    loaded(ad.getTitle(), ad.getText(), ad.getCallToAction());
                }

                @Override
                public void onNativeFail(NativeErrorCode errorCode) {
                    // Any one failing request sets ERROR, even if other requests in the batch
                    // succeed.
                    failed();
                }
            }).makeRequest();
        }
    }
}
