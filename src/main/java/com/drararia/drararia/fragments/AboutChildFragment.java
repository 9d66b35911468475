package com.drararia.drararia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.drararia.drararia.activities.MainActivity;

import h.r.e0;

import app.ui.listeners2.DialPhoneAction;
import app.ui.listeners2.EmailIntentAction;
import app.ui.listeners2.LanguageClickListener;
import app.ui.listeners2.TermsLinkAction;
import app.ui.listeners2.OpenWebsiteListener;
import app.ui.listeners2.LogoutClickListener;
import app.ui.listeners2.DeleteAccountClickListener;
import app.ui.listeners2.UrlClickListener;
import app.ui.listeners2.ViewUrlAction;

import j.l.a.a;
import j.l.a.d.d;
import j.l.a.e.b;

/**
 * About screen built as an ordered list of cards. Each card and each row appears in the order it
 * is added.
 */
public class AboutChildFragment extends a {

    public MainActivity.MainViewModel mainViewModel;

    public static final int ZERO = 0;

    /**
     * Rebuilt on every call. The first four cards are always added. Rows in the third card depend
     * on string resources, and the last card depends on mainViewModel.
     */
    @Override
    public b Y(Context context) {
        b.b_2 items = new b.b_2();

        // Title item followed by the version item
        j.l.a.e.a.b section = new j.l.a.e.a.b();

        d.b headerBuilder = new d.b();
        headerBuilder.a = 2131952062;
        headerBuilder.b = 2131689688;
        d header = new d(headerBuilder, null);
        section.b.add(header);

        j.l.a.d.a.b item = new j.l.a.d.a.b();
        item.d(2131952682);
        // The version shown is a fixed literal, so it has to be edited here by hand.
        item.c = "7.0";
        item.b(2131231642);
        section.b.add(item.a());

        items.a.add(section.a());

        section = new j.l.a.e.a.b();
        section.b(2131952617);

        item = new j.l.a.d.a.b();
        item.b(2131231698);
        item.d(2131952349);
        item.a = new LanguageClickListener(this);
        section.b.add(item.a());

        items.a.add(section.a());

        // Each of these entries is added only when its string is not empty
        section = new j.l.a.e.a.b();
        section.b(2131952652);

        // url is reused for each optional row. Each listener gets the value current at its own
        // row, so reassigning url afterwards does not change earlier rows.
        String url = getString(2131952651);
        if (!TextUtils.isEmpty(url)) {
            item = new j.l.a.d.a.b();
            item.b(2131231640);
            item.d(2131952318);
            item.c(url);
            item.a = new UrlClickListener(this, url);
            section.b.add(item.a());
        }

        url = getString(2131952654);
        if (!TextUtils.isEmpty(url)) {
            item = new j.l.a.d.a.b();
            item.b(2131231643);
            item.d(2131952689);
            item.c(url);
            item.a = new ViewUrlAction(this, url);
            section.b.add(item.a());
        }

        url = getString(2131952650);

        if (!TextUtils.isEmpty(url)) {
            item = new j.l.a.d.a.b();
            item.b(2131231639);
            item.d(2131952209);
            item.c(url);
            item.a = new EmailIntentAction(this, url);
            section.b.add(item.a());
        }

        url = getString(2131952653);
        if (!TextUtils.isEmpty(url)) {
            item = new j.l.a.d.a.b();
            item.b(2131231641);
            item.d(2131952551);
            item.c(url);
            item.a = new DialPhoneAction(this, url);
            section.b.add(item.a());
        }

        // Added even when all four rows were skipped, which leaves a card with only its title.
        items.a.add(section.a());

        section = new j.l.a.e.a.b();
        section.b(2131952350);

        item = new j.l.a.d.a.b();
        item.b(2131231675);
        item.d(2131952564);
        item.c(getString(2131952377));
        item.a = new OpenWebsiteListener(this);
        section.b.add(item.a());

        item = new j.l.a.d.a.b();
        item.b(2131231675);
        item.d(2131952655);
        item.c(getString(2131952378));
        item.a = new TermsLinkAction(this);
        section.b.add(item.a());

        items.a.add(section.a());

        // Relies on onCreate having set mainViewModel. If Y runs before that, this throws
        // NullPointerException.
        if (mainViewModel.isExtrasEnabled()) {
            // Untitled card shown only when the view model allows it

            section = new j.l.a.e.a.b();

            item = new j.l.a.d.a.b();
            item.d(2131952392);
            item.a = new LogoutClickListener(this);
            section.b.add(item.a());

            item = new j.l.a.d.a.b();
            item.d(2131952200);
            item.a = new DeleteAccountClickListener(this);
            section.b.add(item.a());

            items.a.add(section.a());

        }

        return new b(items, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity() throws IllegalStateException if the fragment is not attached.
        this.mainViewModel = new e0(requireActivity()).a(MainActivity.MainViewModel.class);
    }

}
