/*
 * Banner-ad callback that puts each ready ad view into the main activity's banner container.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;

import app.ui.ads.BannerAd;

public final class ViewContainerCallback implements BannerAd.ViewCallback {
    public final MainActivity activity;

    public ViewContainerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewReady(View view) {
        LinearLayout linearLayout = activity.findViewById(R.id.banner);
        // Clearing first means a later callback replaces the banner on screen instead of adding a
        // second one beside it.
        linearLayout.removeAllViews();
        linearLayout.addView(view);
    }
}
