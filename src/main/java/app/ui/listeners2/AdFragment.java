/*
 * Shows one native ad described by the "advertisement" argument and schedules refreshTask on a
 * main-thread handler. onCreate builds the ad object and chooses its layout by its concrete
 * format. onViewCreated then either observes the ad's loadState through ErrorStateObserver or,
 * when no ad exists, shows the loading view and posts refreshTask after one second. onResume posts
 * refreshTask when both ad preference flags are true, and onPause removes any pending post.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Advertisement;

import java.util.concurrent.TimeUnit;

import app.ui.core.ads.formats.NativeAd;
import app.ui.core.ads.formats.NativeBannerAd;
import app.ui.core.ads.formats.NativeCardAd;
import app.ui.core.ads.formats.NativeListAd;
import app.ui.core.common.VisibilityAware;

public class AdFragment extends Fragment implements VisibilityAware {
    public final static int MODE_NONE = 0;
    /**
     * Created on the main looper, so refreshTask runs on the UI thread; onPause must remove it
     * through this same handler instance.
     */
    final public Handler handler;
    final public Runnable refreshTask;

    public NativeAd adView;


    public AdFragment() {
        super();
        this.handler = new Handler(Looper.getMainLooper());
        this.refreshTask = PostRefreshEventRunnable.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException when no arguments were set, while a bundle
        // without "advertisement" leaves adView null, which onViewCreated handles.
        Bundle args = requireArguments();
        Advertisement advertisement = args.getParcelable("advertisement");
        if (advertisement != null) {
            adView = com.facebook.internal.f0.AppHelpers.nativeAd(requireContext(), advertisement, 1);
            // The three instanceof checks are separate, and an ad of none of these types keeps its
            // layoutId unchanged here.
            if (adView instanceof NativeBannerAd)
                ((NativeBannerAd) adView).layoutId = R.layout.ad_native_banner;
            if (adView instanceof NativeListAd)
                ((NativeListAd) adView).layoutId = R.layout.ad_native_list;
            if (adView instanceof NativeCardAd)
                ((NativeCardAd) adView).layoutId = R.layout.ad_native_card;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.error_ad, container, false);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onPause() {
        super.onPause();

        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isEnabled = getResources().getBoolean(R.bool.pref_network_ads) && getResources().getBoolean(R.bool.pref_banner_ads);
        if (isEnabled) {
            // The resource holds seconds, so a value of 30 would post after 30000 ms.
            int delaySeconds = getResources().getInteger(R.integer.ad_refresh_delay);
            handler.postDelayed(refreshTask, TimeUnit.SECONDS.toMillis(delaySeconds));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View emptyView = view.findViewById(R.id.empty_view);
        View loadingView = view.findViewById(R.id.loading_view);
        NativeAd adView = this.adView;

        if (adView != null) {
            // Bound to the view lifecycle owner, so the observer stops once this view is destroyed
            // rather than when the fragment is.
            adView.loadState.observe(getViewLifecycleOwner(), new ErrorStateObserver(this, loadingView, emptyView, view));
        } else {
            loadingView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            handler.postDelayed(refreshTask, 1000);
        }
    }
}
