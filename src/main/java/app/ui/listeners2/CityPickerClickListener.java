/*
 * Opens Google Places autocomplete in overlay mode, limited to cities, when the profile editor's
 * city field is clicked. The chosen place comes back to EditProfileFragment's onActivityResult
 * under request code 60605. It carries only the ID, NAME and LAT_LNG fields, so code reading the
 * result can rely on those alone.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.drararia.drararia.fragments.EditProfileFragment;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class CityPickerClickListener implements View.OnClickListener {

    public final EditProfileFragment fragment;

    public CityPickerClickListener(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        List fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
        fragment.startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .setTypeFilter(TypeFilter.CITIES).build(fragment.requireContext()), 60605);
    }
}
