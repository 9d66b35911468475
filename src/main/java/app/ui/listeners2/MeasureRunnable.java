/*
 * Resizes a ViewPager2 to fit one page's content height. It measures the view at its current width
 * with no height limit, then copies the measured height into the pager's layout params.
 */
package app.ui.listeners2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

public final class MeasureRunnable implements Runnable {
    public final View view;
    public final ViewPager2 pager;

    public MeasureRunnable(View view, ViewPager2 pager) {
        this.view = view;
        this.pager = pager;
    }

    @Override
    public final void run() {
        View view = this.view;
        ViewGroup pager = this.pager;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        ViewGroup.LayoutParams params = pager.getLayoutParams();
        // Params are reassigned only when the height differs, so a measured 480 against a current
        // 480 triggers no new layout request.
        if (params.height != view.getMeasuredHeight()) {
            params.height = view.getMeasuredHeight();
            pager.setLayoutParams(params);
        }
    }
}
