/*
 * Click listener that closes the report screen without sending anything; it holds only that
 * activity and ignores which view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.ReportActivity;

public final class ReportCloseClickListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportCloseClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
