/*
 * Shows intro pages from IntroAdapter in a ViewPager2. The skip button moves from the first page
 * to the next one with animation, and on any later page it closes the activity.
 */
package com.drararia.drararia.activities;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import androidx.appcompat.app.AppCompatActivity;

import app.core.common.intro.IntroAdapter;

import com.drararia.drararia.R;


public class IntroActivity extends AppCompatActivity {

    public ViewPager2 pager;
    public View skipButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        pager = findViewById(R.id.pager);
        skipButton = findViewById(R.id.skip_button);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From page 0, skip only moves forward a page, so leaving the intro from the start
                // takes two taps.
                if(pager.getCurrentItem() == 0) {
                    pager.setCurrentItem(1, true);
                } else {
                    finish();
                }
            }
        });
        pager.setAdapter(new IntroAdapter(this));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
            }
        });
    }
}
