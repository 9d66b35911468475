/*
 * Shows one image in a PhotoView, which allows zooming, under a title taken from the fragment
 * arguments. onCreate reads the "title" string and the "url" Uri, and onViewCreated configures the
 * toolbar and an object of class e on the activity. It then starts a Glide load whose listener
 * calls progressHud.a() on both success and failure.
 */
package com.drararia.drararia.fragments;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drararia.drararia.R;
import com.github.chrisbanes.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ui.listeners2.PhotoViewerCloseListener;
import j.z.a.e;

public class PhotoViewerFragment extends Fragment {
    public Uri imageUri;
    public String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws when no arguments bundle was set; a missing key leaves title or
        // imageUri null.
        title = requireArguments().getString("title");
        imageUri = requireArguments().getParcelable("url");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_viewer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The shared toolbar's menu button gets PhotoViewerCloseListener, and the filters are
        // removed from the layout with GONE.
        view.findViewById(R.id.tournaments_menu).setOnClickListener(new PhotoViewerCloseListener(this));
        ((TextView) view.findViewById(R.id.tournaments_ui_title_text)).setText(title);

        View filters = view.findViewById(R.id.tournaments_filters);
        filters.setVisibility(View.GONE);

        PhotoView photoView = view.findViewById(R.id.photo);

        // The activity is captured once so the listener callbacks below can use it and progressHud
        // after the load finishes.
        FragmentActivity context = requireActivity();
        e progressHud = new e(context);
        progressHud.e(e.b.SPIN_INDETERMINATE);
        progressHud.d(getString(R.string.image_loading_message));
        progressHud.c(false);
        progressHud.f();

        RequestManager requestManager = Glide.with(requireContext());
        RequestBuilder<Drawable> request = requestManager.asDrawable();
        // Set the image URI as the request model
        request.load(imageUri);
        // Both callbacks return false, so Glide still applies the outcome to the PhotoView itself
        // after they run.
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean firstResource) {
                progressHud.a();
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean firstResource) {
                progressHud.a();
                // The failure path additionally shows a short toast, on the activity the request is
                // bound to, as the viewer may have closed by then.
                Toast.makeText(context, R.string.image_loading_error_message, Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        // The load starts only here, after the model and listener are set on the request.
        request.into(photoView);
    }
}
