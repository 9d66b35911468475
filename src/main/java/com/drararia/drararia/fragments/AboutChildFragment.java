/*
 * Y builds a grouped list of entries. It makes one group each for the app name and version, the
 * language entry, the support contacts, the legal links and, when enabled, logout and delete
 * account. Each entry's a() result is added to its group's list b, and each group's a() result is
 * appended to items.a. The whole list is then wrapped in a new b. Y reads mainViewModel, which is
 * assigned only in onCreate, so onCreate must run before Y.
 */
package com.drararia.drararia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;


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

public class AboutChildFragment extends a {

    /**
     * Scoped to the hosting activity, so it is the same instance other fragments of that activity
     * get for MainActivity.MainViewModel; it stays null until onCreate runs.
     */
    public MainActivity.MainViewModel mainViewModel;

    @Override
    public b Y(Context context) {
        b.b_2 items = new b.b_2();

        // Title item followed by the version item
        j.l.a.e.a.b section = new j.l.a.e.a.b();

        d.b headerBuilder = new d.b();
        headerBuilder.a = R.string.app_name;
        headerBuilder.b = 2131689688;
        // The header is built from headerBuilder's two resource fields and added before the
        // version entry, so it always appears first in the first group.
        d header = new d(headerBuilder, null);
        section.b.add(header);

        j.l.a.d.a.b item = new j.l.a.d.a.b();
        item.d(R.string.version);
        // The version text is a fixed literal rather than a value read at run time, so it changes
        // only when this line is edited.
        item.c = "7.0";
        item.b(R.drawable.ic_about_version);
        section.b.add(item.a());

        items.a.add(section.a());

        section = new j.l.a.e.a.b();
        // This group and the ones after it get a title through section.b(int); the first group has
        // its header added as an entry instead.
        section.b(R.string.settings);

        item = new j.l.a.d.a.b();
        item.b(R.drawable.ic_language);
        item.d(R.string.language);
        // The listener receives the fragment itself, so it can act through this fragment when the
        // entry is tapped.
        item.a = new LanguageClickListener(this);
        section.b.add(item.a());

        items.a.add(section.a());

        // Each of these entries is added only when its string is not empty
        section = new j.l.a.e.a.b();
        section.b(R.string.support_header);

        // An empty support string drops that contact's entry. If all four strings are empty, the
        // support group is still added, with only its title.
        String url = getString(R.string.support_facebook);
        if (!TextUtils.isEmpty(url)) {
            item = new j.l.a.d.a.b();
            item.b(R.drawable.ic_about_facebook);
            item.d(R.string.facebook);
            item.c(url);
            // The Facebook and website entries get different listener types, both given the same
            // url that is shown as the entry's text.
            item.a = new UrlClickListener(this, url);
            section.b.add(item.a());
        }

        url = getString(R.string.support_website);
        if (!TextUtils.isEmpty(url)) {
            item = new j.l.a.d.a.b();
            item.b(R.drawable.ic_about_website);
            item.d(R.string.www);
            item.c(url);
            // Same pattern as the Facebook entry, with the website string and icon.
            item.a = new ViewUrlAction(this, url);
            section.b.add(item.a());
        }

        url = getString(R.string.support_email);

        if (!TextUtils.isEmpty(url)) {
            item = new j.l.a.d.a.b();
            item.b(R.drawable.ic_about_email);
            item.d(R.string.email);
            item.c(url);
            // The email address is shown as the entry's text and is also handed to
            // EmailIntentAction.
            item.a = new EmailIntentAction(this, url);
            section.b.add(item.a());
        }

        url = getString(R.string.support_phone);
        if (!TextUtils.isEmpty(url)) {
            item = new j.l.a.d.a.b();
            item.b(R.drawable.ic_about_phone);
            item.d(R.string.phone);
            item.c(url);
            // The phone string is passed unchanged to DialPhoneAction.
            item.a = new DialPhoneAction(this, url);
            section.b.add(item.a());
        }

        items.a.add(section.a());

        section = new j.l.a.e.a.b();
        section.b(R.string.legal);

        item = new j.l.a.d.a.b();
        item.b(R.drawable.ic_browser);
        item.d(R.string.privacy_policy);
        // Unlike the support entries, the legal entries are added even when their link string is
        // empty. Their listeners get only the fragment, not the link text shown here.
        item.c(getString(R.string.link_privacy_policy));
        item.a = new OpenWebsiteListener(this);
        section.b.add(item.a());

        item = new j.l.a.d.a.b();
        item.b(R.drawable.ic_browser);
        item.d(R.string.terms_of_service);
        item.c(getString(R.string.link_terms));
        item.a = new TermsLinkAction(this);
        section.b.add(item.a());

        items.a.add(section.a());

        // Logout and delete account appear only while isExtrasEnabled() is true when Y runs; a
        // later change shows up only when Y is called again.
        if (mainViewModel.isExtrasEnabled()) {
            // Untitled card shown only when the view model allows it

            section = new j.l.a.e.a.b();

            item = new j.l.a.d.a.b();
            item.d(R.string.logout);
            item.a = new LogoutClickListener(this);
            section.b.add(item.a());

            item = new j.l.a.d.a.b();
            item.d(R.string.delete_account);
            item.a = new DeleteAccountClickListener(this);
            section.b.add(item.a());

            items.a.add(section.a());

        }

        return new b(items, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity() throws if the fragment is not attached, so this lookup relies on
        // onCreate being called while attached.
        this.mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

}
