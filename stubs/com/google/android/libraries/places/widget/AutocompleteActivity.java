// Stand-in for Google Places' autocomplete screen (not served): a field for a place's name, looked up
// with the device's Geocoder; the first place found is handed back, with its coordinates.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.List;

public class AutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText query = new EditText(this);
        query.setHint("Search a city");
        query.setSingleLine();
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((view, action, event) -> {
            find(query.getText().toString());
            return true;
        });
        setContentView(query);
    }

    private void find(String name) {
        try {
            List<Address> found = new Geocoder(this).getFromLocationName(name, 1);
            if (!found.isEmpty()) {
                Address address = found.get(0);
                String place = address.getLocality() != null ? address.getLocality() : name;
                setResult(RESULT_OK, new Intent().putExtra("place", new Place(place, place, new LatLng(address.getLatitude(), address.getLongitude()))));
                finish();
                return;
            }
        } catch (IOException e) {
            // no geocoder service: nothing found
        }
        Toast.makeText(this, "No place found", Toast.LENGTH_SHORT).show();
    }
}
