package com.drararia.drararia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzvx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import j.r.a.AppOpenAdCallback;
import j.u.b.b.n1.n_2;
import j.u.b.d.a.u.a;
import j.u.b.d.f.b;
import j.u.b.d.h.a.bn2;
import j.u.b.d.h.a.cn2;
import j.u.b.d.h.a.hk2;
import j.u.b.d.h.a.jl2;
import j.u.b.d.h.a.mk2;
import j.u.b.d.h.a.ra;
import j.u.b.d.h.a.sf2;
import j.u.b.d.h.a.sk2;
import j.u.b.d.h.a.uf2;
import j.u.b.d.h.a.yj2;

import java.util.Date;

/**
 * AppOpenManager loads app open ads and shows them when the app moves to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static String adUnitId = "ca-app-pub-3940256099942544/3419835294";
    public final MainApplication application;
    public Activity currentActivity;
    public a appOpenAd = null;
    public a.a_2 loadCallback;
    // Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
    public long loadTime = 0L;
    // Keep track of whether an app open ad is showing to prevent overlapping open app ads.
    public static boolean isShowingAd = false;

    private static final String TEST_ID = "B3EEABB8EE11C2BE770B684D95219ECB";

    /**
     * Constructor
     *
     * @param application App class
     */
    public AppOpenManager(MainApplication application) {
        this.application = application;
        // adUnitId is static, so each constructed manager overwrites the shared value with the
        // resource unit id. The literal default only applies until the first instance exists.
        this.adUnitId = application.getString(R.string.admob_appopen_ad_unit);
        // The lifecycle callbacks keep currentActivity pointing at the latest started or resumed
        // activity. onStart hands that activity to the ad when showing.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        // Every load replaces the previous callback. The ad and its load time are stored together,
        // so the four-hour expiry in isAdAvailable is measured from the moment this ad arrived.
        loadCallback = new a.a_2() {
            @Override
            public void onAppOpenAdLoaded(a ad) {
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            @Override
            public void onAppOpenAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
            }
        };
        bn2 requestBuilder = new bn2();
        requestBuilder.d.add(TEST_ID);
        cn2 request = new cn2(requestBuilder);
        n_2.l(application, "Context cannot be null.");
        n_2.l(adUnitId, "adUnitId cannot be null.");
        ra adapterFactory = new ra();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            zzvs adSize = zzvs.y0();
            hk2 clientApi = sk2.j.b;
            jl2 adLoader = (jl2) new mk2(clientApi, application, adSize, adUnitId, adapterFactory).b(application, false);
            adLoader.Q5(new zzvx(1));
            adLoader.a2(new sf2(this.loadCallback, adUnitId));
            adLoader.p5(yj2.a(application, request));
        } catch (RemoteException e) {
            n_2.w1("#007 Could not call remote method.", e);
        }
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With loadTime still 0, the difference equals the current epoch milliseconds, which is
        // far beyond any hour limit, so the result is false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Four hours is 4 × 3,600,000 = 14,400,000 ms. An older ad counts as unavailable, so
        // onStart requests a fresh one instead of showing it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground,
     * or loads a new one if none can be shown.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            AppOpenAdCallback fullScreenContentCallback =
                    new AppOpenAdCallback(this);
            uf2 openAd = (uf2) appOpenAd;
            openAd.b.a = fullScreenContentCallback;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // currentActivity is null after any tracked activity is destroyed, until another
                // activity starts or resumes.
                openAd.a.i2(new b<>(currentActivity), openAd.b);
            } catch (RemoteException e) {
                n_2.w1("#007 Could not call remote method.", e);
            }
        } else {
            // An ad requested here cannot be shown on this foreground transition. It is shown at
            // the next onStart if it loaded within four hours.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) { }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that is not current, so a
        // destroyed activity is never kept here.
        currentActivity = null;
    }
}
