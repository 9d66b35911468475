package app.utils;

import android.view.View;

/**
 * Takes the long press on the promotion's open button, so that it does not count as a click.
 */
public final class PromoLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
