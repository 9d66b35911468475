package com.drararia.drararia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.listeners2.AboutClickListener;

public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558600, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Same header ids as ClipGridFragment's titled branch: click listener and title are set,
        // and 2131362519 is hidden.
        view.findViewById(2131362517).setOnClickListener(new AboutClickListener(this));

        ((TextView) view.findViewById(2131362520)).setText(2131951657);
        view.findViewById(2131362519).setVisibility(View.GONE);

    }
}
