/*
 * Inflates the about layout and fills in its shared header: AboutClickListener on the back button,
 * the about title, and the action view removed.
 */
package com.drararia.drararia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drararia.drararia.R;

import app.ui.listeners2.AboutClickListener;

public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Same header ids as ClipGridFragment's titled branch: click listener and title are set,
        // and R.id.hdr_action is hidden.
        view.findViewById(R.id.hdr_back).setOnClickListener(new AboutClickListener(this));

        ((TextView) view.findViewById(R.id.hdr_title)).setText(R.string.about);
        // GONE rather than INVISIBLE, so the hidden action view takes no space in the header row.
        view.findViewById(R.id.hdr_action).setVisibility(View.GONE);

    }
}
