package j.r.a;

import com.drararia.drararia.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Follows an app-open ad on screen: while it shows no other is shown, and once it is closed it is
 * dropped and the next one is requested.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
