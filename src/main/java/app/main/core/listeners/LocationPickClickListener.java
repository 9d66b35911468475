/*
 * Launches the Places Autocomplete screen in full-screen mode, asking for each place's id, name
 * and coordinates, and waits for its result in the activity.
 */
package app.main.core.listeners;

import android.view.View;

import com.drararia.drararia.activities.UploadActivity;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;

/**
 * Opens the place search; UploadActivity.onActivityResult takes the place picked for request 60605.
 */
public final class LocationPickClickListener implements View.OnClickListener {
    public final UploadActivity activity;

    public LocationPickClickListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the ID, NAME and LAT_LNG fields come back on the picked Place, so the result
        // handler can read no other field. 60605 must match the request code it checks.
        activity.startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN,
                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)).build(activity), 60605);
    }
}
