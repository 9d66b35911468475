package com.drararia.drararia.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.core.common.listeners.InterstitialCloseClickListener;
import app.core.common.listeners.InterstitialLinkClickListener;

import com.drararia.drararia.R;

import h.b.a.i_2;

import j.j.a.h_2;
import j.j.a.m.u.r_2;

/**
 * Shows an image ad from the "image" extra. Tapping it is handled with the "link" extra.
 */
public class InterstitialAdActivity extends i_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);

        String imagePath = getIntent().getStringExtra("image");
        String link = getIntent().getStringExtra("link");

        findViewById(R.id.close_button).setOnClickListener(new InterstitialCloseClickListener(this));

        final ImageView image = findViewById(R.id.image);
        final View progress = findViewById(R.id.progress);

        // The "image" extra is required: a missing one fails here. The check is case-sensitive, so
        // a name ending in ".GIF" takes the other branch.
        if(imagePath.endsWith(".gif")) {
            h_2 request = j.j.a.b.f(this).k();
            request.N = imagePath;
            request.S = true;
            request.O = null;
            request.w(new j.j.a.q.d() {
                        @Override
                        public boolean b(Object resource, Object model, j.j.a.q.i.i_2 target, j.j.a.m.a dataSource, boolean isFirstResource) {
                            // On success, only the spinner is hidden.
                            progress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean a(r_2 e, Object model, j.j.a.q.i.i_2 target, boolean isFirstResource) {
                            // A load failure closes the screen instead of showing an empty ad.
                            finish();
                            return true;
                        }
                    });
            request.C(image);
        } else {
            h_2 request = j.j.a.b.f(this).j();
            request.N = imagePath;
            request.S = true;
            request.O = null;
            request.w(new j.j.a.q.d() {
                        @Override
                        public boolean b(Object resource, Object model, j.j.a.q.i.i_2 target, j.j.a.m.a dataSource, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean a(r_2 e, Object model, j.j.a.q.i.i_2 target, boolean isFirstResource) {
                            finish();
                            return true;
                        }
                    });
            request.C(image);
        }
        image.setOnClickListener(new InterstitialLinkClickListener(this, link));

    }
}
