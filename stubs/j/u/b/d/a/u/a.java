// Stand-in for Google Mobile Ads: AppOpenAd and its AppOpenAdLoadCallback (a_2).
package j.u.b.d.a.u;

import com.google.android.gms.ads.LoadAdError;

public abstract class a {
    public abstract static class a_2 {
        public void onAppOpenAdLoaded(a ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
