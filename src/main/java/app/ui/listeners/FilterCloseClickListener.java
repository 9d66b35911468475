/*
 * Closes the filter screen when tapped by finishing the FilterActivity it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.FilterActivity;

public final class FilterCloseClickListener implements View.OnClickListener {

    public final FilterActivity activity;

    public FilterCloseClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

}
