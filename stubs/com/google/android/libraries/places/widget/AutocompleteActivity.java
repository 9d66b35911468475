// Stand-in for Google Places' place search screen: it picks one stand-in place at once.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("id", "stand-in").putExtra("name", "Stand-in place")
                .putExtra("latitude", 0.0).putExtra("longitude", 0.0));
        finish();
    }
}
