/*
 * When a BannerAd view is ready, puts that view in place of everything inside the container's
 * parent_layout_id LinearLayout.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.LinearLayout;

import app.ui.ads.BannerAd;

import com.drararia.drararia.R;

public final class LayoutSwapListener implements BannerAd.ViewCallback {
    public final View container;

    public LayoutSwapListener(View container) {
        this.container = container;
    }

    @Override
    public void onViewReady(View replacementView) {
        View view = this.container;
        LinearLayout adLayout = view.findViewById(
                R.id.parent_layout_id);

        // Clearing first keeps a single child, so repeated callbacks replace the view instead of
        // stacking.
        adLayout.removeAllViews();
        adLayout.addView(replacementView);
    }
}
