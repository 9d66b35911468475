/*
 * Shows a full-screen ad image, whose path comes from the "image" extra, using Glide. Paths ending
 * in ".gif" are loaded as animated GIFs and all others as plain drawables. The progress view is
 * hidden once the image is ready, and the activity closes itself if loading fails. Tapping the
 * image hands the "link" extra to InterstitialLinkClickListener, and the close button has its own
 * listener.
 */
package com.drararia.drararia.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.core.common.listeners.InterstitialCloseClickListener;
import app.core.common.listeners.InterstitialLinkClickListener;

import com.drararia.drararia.R;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.graphics.drawable.Drawable;


public class InterstitialAdActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);

        String imagePath = getIntent().getStringExtra("image");
        String link = getIntent().getStringExtra("link");

        findViewById(R.id.close_button).setOnClickListener(new InterstitialCloseClickListener(this));

        final ImageView image = findViewById(R.id.image);
        final View progress = findViewById(R.id.progress);

        // Precondition: the "image" extra must be present, because endsWith on null throws. The
        // check is case-sensitive, so "x.GIF" is loaded as a plain drawable.
        if(imagePath.endsWith(".gif")) {
            RequestBuilder<GifDrawable> request = Glide.with(this).asGif();
            request = request.load(imagePath);
            request.listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            // Returning false lets Glide still place the resource into the
                            // ImageView.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            finish();
                            // Returning true tells Glide the failure is handled, so the target's
                            // own error handling is skipped and the screen closes instead.
                            return true;
                        }
                    });
            request.into(image);
        } else {
            RequestBuilder<Drawable> request = Glide.with(this).asDrawable();
            request = request.load(imagePath);
            request.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            finish();
                            return true;
                        }
                    });
            request.into(image);
        }
        // Set whatever the load state, so a tap works before the image appears; link is null if
        // the extra is absent.
        image.setOnClickListener(new InterstitialLinkClickListener(this, link));

    }
}
