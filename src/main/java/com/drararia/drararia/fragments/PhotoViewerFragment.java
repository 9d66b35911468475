package com.drararia.drararia.fragments;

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

import com.drararia.drararia.R;
import com.github.chrisbanes.photoview.PhotoView;

import j.j.a.b;
import j.j.a.h_2;
import j.j.a.m.a;
import j.j.a.m.u.r_2;
import j.j.a.q.d;
import app.ui.listeners2.PhotoViewerCloseListener;
import j.z.a.e;

public class PhotoViewerFragment extends Fragment {
    public Uri imageUri;
    public String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws when the fragment has no arguments. A missing key leaves title
        // or imageUri null.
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

        view.findViewById(R.id.tournaments_menu).setOnClickListener(new PhotoViewerCloseListener(this));
        ((TextView) view.findViewById(R.id.tournaments_ui_title_text)).setText(title);

        View filters = view.findViewById(R.id.tournaments_filters);
        filters.setVisibility(View.GONE);

        PhotoView photoView = view.findViewById(2131362820);

        h.o.a.l_2 context = requireActivity();
        // The progress indicator is configured and started with f() before the request begins.
        // Both result callbacks below call a() on it, whether the load succeeds or fails.
        e progressHud = new e(context);
        progressHud.e(e.b.SPIN_INDETERMINATE);
        progressHud.d(getString(R.string.image_loading_message));
        progressHud.c(false);
        progressHud.f();

        j.j.a.i_2 requestManager = b.e(requireContext());
        h_2 request = requestManager.j();
        // Set the image URI as the request model
        request.N = imageUri;
        request.S = true;
        request.w(new d() {
            @Override
            public boolean b(Object resource, Object model, j.j.a.q.i.i_2 target, a dataSource, boolean firstResource) {
                progressHud.a();
                return false;
            }

            @Override
            public boolean a(r_2 exception, Object model, j.j.a.q.i.i_2 target, boolean firstResource) {
                progressHud.a();
                // The failure path additionally shows a short toast.
                Toast.makeText(requireContext(), R.string.image_loading_error_message, Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        request.C(photoView);
    }
}
