package com.drararia.drararia.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.drararia.drararia.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The languages whose clips the clip lists show. Each tap stores the checked languages (their
 * languages_paths codes, as clips carry them) as the preferred_languages preference, which
 * ClipGridFragment sends with its requests; with none checked every language shows.
 */
public class LanguageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] codes = getResources().getStringArray(R.array.languages_paths);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, getResources().getStringArray(R.array.languages_values)));
        Set<String> preferred = j.x.a.a.b.i.Preferences.getStringSet("preferred_languages", Collections.emptySet());
        for (int i = 0; i < codes.length; i++) {
            list.setItemChecked(i, preferred.contains(codes[i]));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            Set<String> checked = new HashSet<>();
            for (int i = 0; i < codes.length; i++) {
                if (list.isItemChecked(i)) {
                    checked.add(codes[i]);
                }
            }
            j.x.a.a.b.i.Preferences.preferences.edit().putStringSet("preferred_languages", checked).apply();
        });
        setContentView(list);
    }
}
