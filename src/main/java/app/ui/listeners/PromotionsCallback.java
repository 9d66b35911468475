/*
 * Retrofit callback for a page of promotions. A successful response stores the current time under
 * promotions_seen_until. Then, if the page holds any promotions and the main activity is at least
 * resumed, it shows them in a PromotionsDialogFragment whose arguments carry the list.
 * Unsuccessful responses and failures change nothing.
 */
package app.ui.listeners;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Promotion;
import com.drararia.drararia.data.models.Wrappers;

import app.ui.listeners2.PromotionsDialogFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionsCallback implements Callback<Wrappers.Paginated<Promotion>> {
    public final MainActivity activity;

    public PromotionsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(
            Call<Wrappers.Paginated<Promotion>> call,
            Response<Wrappers.Paginated<Promotion>> response
    ) {
        if (response != null && response.isSuccessful()) {
            // The timestamp is saved before the emptiness and lifecycle checks, so it advances
            // even when no dialog ends up shown.
            j.x.a.a.b.i.Preferences.putLong("promotions_seen_until", System.currentTimeMillis());
            List<Promotion> promotions = response.body().data;
            if (!promotions.isEmpty()) {
                // The dialog is shown only while the activity is resumed; promotions arriving at
                // any other time are dropped, not queued.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    Bundle arguments = new Bundle();
                    // Copied into an ArrayList because putParcelableArrayList accepts only that
                    // type.
                    arguments.putParcelableArrayList(
                            "promotions",
                            new ArrayList<>(promotions)
                    );
                    PromotionsDialogFragment dialogFragment = new PromotionsDialogFragment();
                    dialogFragment.setArguments(arguments);
                    dialogFragment.show(activity.getSupportFragmentManager(), null);
                }
            }
        }
    }

    /**
     * Network failures are ignored and leave the stored timestamp unchanged.
     */
    @Override
    public void onFailure(Call<Wrappers.Paginated<Promotion>> call, Throwable t) {}
}
