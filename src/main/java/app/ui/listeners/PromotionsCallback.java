package app.ui.listeners;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Promotion;
import com.drararia.drararia.data.models.Wrappers;

import app.ui.listeners2.ShareDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows fetched promotions in a dialog. Failed requests are ignored and leave the seen marker
 * unchanged.
 */
public class PromotionsCallback implements u.f_2<Wrappers.Paginated<Promotion>> {
    public final MainActivity activity;

    public PromotionsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(
            u.d<Wrappers.Paginated<Promotion>> call,
            u.a0<Wrappers.Paginated<Promotion>> response
    ) {
        if (response != null) {
            response.a();
        }
        if (response != null && response.b()) {
            // Marks promotions as seen up to now on every successful response, even when the list
            // is empty.
            j.x.a.a.b.i.Preferences.putLong("promotions_seen_until", System.currentTimeMillis());
            List<Promotion> promotions = response.b.data;
            if (!promotions.isEmpty()) {
                boolean running = MainActivity.isRunning;
                // The dialog is shown only while the activity is at least RESUMED. Otherwise these
                // promotions are dropped without showing.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    int requestCode = ShareDialogFragment.REQUEST_CODE;
                    Bundle arguments = new Bundle();
                    // Copied because Bundle only accepts an ArrayList here.
                    arguments.putParcelableArrayList(
                            "promotions",
                            new ArrayList<>(promotions)
                    );
                    ShareDialogFragment dialogFragment = new ShareDialogFragment();
                    dialogFragment.setArguments(arguments);
                    dialogFragment.show(activity.getSupportFragmentManager(), null);
                }
            }
        }
    }

    @Override
    public void a(u.d<Wrappers.Paginated<Promotion>> call, Throwable t) {}
}
