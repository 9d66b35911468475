// Stand-in for Google Places' place search screen: the user types a place and searches; the answer is
// that name, with the coordinates Android's Geocoder finds for it (0/0 when it finds none, as under Robolectric).
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

public class AutocompleteActivity extends Activity implements TextView.OnEditorActionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText query = new EditText(this);
        query.setSingleLine(true);
        query.setHint("Search a place");
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener(this);
        setContentView(query);
    }

    @Override
    public boolean onEditorAction(TextView view, int action, KeyEvent event) {
        String name = view.getText().toString().trim();
        if (name.isEmpty()) {
            return false;
        }
        Intent place = new Intent().putExtra("id", name).putExtra("name", name);
        try {
            List<Address> found = new Geocoder(this).getFromLocationName(name, 1);
            if (found != null && !found.isEmpty() && found.get(0).hasLatitude()) {
                place.putExtra("latitude", found.get(0).getLatitude()).putExtra("longitude", found.get(0).getLongitude());
            }
        } catch (IOException e) {
            // no geocoding service: the place keeps no coordinates
        }
        setResult(RESULT_OK, place);
        finish();
        return true;
    }
}
