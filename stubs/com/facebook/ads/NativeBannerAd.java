// Stand-in for the Audience Network SDK: NativeBannerAd. It "loads" at once, headed with its
// placement, and fails when the placement is empty.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class NativeBannerAd implements Ad {
    public final String placementId;
    public NativeAdListener adListener;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                adListener.onError(this, new AdError(1002, "Invalid placement"));
            } else {
                adListener.onAdLoaded(this);
            }
        });
    }

    public String getAdHeadline() {
        return "Ad: " + placementId;
    }

    public String getAdBodyText() {
        return "Audience Network";
    }

    public String getAdCallToAction() {
        return "Open";
    }
}
