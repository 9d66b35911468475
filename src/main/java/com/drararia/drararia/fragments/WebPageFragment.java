/*
 * Puts the "title" argument in the header and loads the "url" argument into a WebView with
 * JavaScript on.
 */
package com.drararia.drararia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drararia.drararia.R;

/**
 * A web page in the app: the "url" argument in a web view, under the "title" argument. Links on
 * the page open in the same view.
 */
public class WebPageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created without arguments.
        Bundle arguments = requireArguments();
        // Goes through the activity's back handling like the system back key, not through the
        // page's own history.
        view.findViewById(R.id.tournaments_back).setOnClickListener(v -> requireActivity().onBackPressed());
        ((TextView) view.findViewById(R.id.tournaments_ui_title_text)).setText(arguments.getCharSequence("title"));
        WebView webView = view.findViewById(R.id.web_view);
        // Without a WebViewClient, link taps would be handed to another app. A plain client keeps
        // them in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(arguments.getString("url"));
    }
}
