/*
 * Click handler that finishes the trimmer activity, closing that screen whichever view was
 * clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.TrimmerActivity;

public final class FinishTrimmerClickListener implements View.OnClickListener {
    public final TrimmerActivity activity;

    public FinishTrimmerClickListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
