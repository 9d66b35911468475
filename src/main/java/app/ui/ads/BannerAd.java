package app.ui.ads;

import android.content.Context;
import android.view.View;

import com.drararia.drararia.data.models.Advertisement;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A banner for an ad placement. Once the banner has loaded, its view goes to the callback.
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
        AdView view = new AdView(context);
        view.setAdSize(AdSize.BANNER);
        view.setAdUnitId(advertisement.unit);
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onViewReady(view);
            }
        });
        view.loadAd(new AdRequest.Builder().build());
    }
}
