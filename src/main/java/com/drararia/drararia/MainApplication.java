/*
 * Sets up the application process: attachBaseContext installs secondary dex files, and onCreate
 * then initializes each library in a fixed sequence. The sequence covers crash reporting, FFmpeg
 * logging, the Fresco image pipeline, the Mobile Ads SDK, app open ads, emoji, Places, shared
 * preferences and the notification channel. It continues with the static providerRegistry, a cache
 * sweep, the AdColony, Audience Network and MoPub ad networks, and the file downloader. Most steps
 * depend on resource flags or configured advertisements, so a build can turn features off without
 * code changes. The class also gives WorkManager a default configuration on demand.
 */
package com.drararia.drararia;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.aliyun.private_service.PrivateService;
import com.aliyun.sys.AlivcSdkCore;
import com.arthenica.mobileffmpeg.Config;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.systrace.FrescoSystrace;
import com.facebook.soloader.nativeloader.NativeLoader;
import com.facebook.soloader.nativeloader.SystemDelegate;
import com.drararia.drararia.data.models.Advertisement;
import com.google.android.libraries.places.api.Places;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;

import app.media.util.s_2;

import io.sentry.android.core.SentryAndroid;

import j.b.a.n0;
import j.b.a.t2;
import j.b.a.u0;
import j.i0.a.ProviderRegistry;
import j.p.j0.e.j_2;
import j.p.j0.e.l_2;
import j.p.j0.e.m_2;
import j.r.a.SentryOptionsConfiguration;
import j.r.a.c0.DayOldFileFilter;
import j.r.a.MobileAdsInitListener;
import j.r.a.FfmpegLogger;
import j.r.a.z.ApiServiceRegistrar;
import j.r.a.z.RetrofitRegistrar;
import j.u.b.b.n1.n_2;
import j.u.b.d.h.a.dm2;
import j.u.b.d.h.a.fn2;
import j.u.b.d.h.a.hn2;
import j.u.b.d.h.a.i0;
import j.u.b.d.h.a.in2;
import j.u.b.d.h.a.ka;
import j.u.b.d.h.a.kn2;
import j.u.b.d.h.a.ra;
import j.u.b.d.h.a.sj;
import j.u.b.d.h.a.sk2;
import j.u.b.d.h.a.v;
import okhttp3.OkHttpClient;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.OkHttpClient;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.DelegateFileFilter;
import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.FalseFileFilter;
import org.apache.commons.io.filefilter.FileFileFilter;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.NotFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;
import org.apache.commons.io.filefilter.SuffixFileFilter;

public class MainApplication extends Application implements androidx.work.Configuration.Provider {

    /**
     * Static registry shared across the process; onCreate fills it through the registrars, so it
     * holds nothing until onCreate has run.
     */
    public static final ProviderRegistry providerRegistry = new ProviderRegistry();

    @Override
    public void attachBaseContext(Context base) {
        // Calling super first attaches the base context, which getApplicationInfo needs before the
        // install below can read sourceDir and dataDir.
        super.attachBaseContext(base);
        // Install secondary dex files
        if (!h.w.a.b) {
            // The install runs only while the static flag h.w.a.b is false.
            ApplicationInfo info = null;
            try {
                try {
                    // A RuntimeException here leaves info null, and the install is then skipped
                    // without an error.
                    info = getApplicationInfo();
                } catch (RuntimeException ignored) {
                }
                if (info != null) {
                    h.w.a.c(this, new File(info.sourceDir), new File(info.dataDir), "secondary-dexes", "", true);
                }
            } catch (Exception ex) {
                // Any other failure during the install is rethrown as a RuntimeException, for
                // example "MultiDex installation failed (disk full).", which aborts application
                // start.
                throw new RuntimeException(j.f.c.a.StringHelpers.builder("MultiDex installation failed (").append(ex.getMessage())
                        .append(").").toString());
            }
        }
    }

    /** WorkManager starts on its first use with the default configuration (no start-up provider runs it). */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash reporting starts only when the sentry_dsn string resource is non-empty, so an
        // empty DSN turns it off.
        final String dsn = getString(R.string.sentry_dsn);
        if (!TextUtils.isEmpty(dsn)) {
            SentryAndroid.init(this, new SentryOptionsConfiguration(dsn));
        }

        // Two static callbacks of the mobile-ffmpeg Config receive singleton logger instances,
        // before any FFmpeg work can run.
        Config.a_4 = FfmpegLogger.INSTANCE;
        Config.c_3 = j.r.a.FfmpegStatisticsLogger.INSTANCE;

        // Fresco initialization
        FrescoSystrace.isTracing();
        // The static flag guards against a second Fresco setup; if it is already set, a warning is
        // logged but the steps below still run.
        if (j.p.h0.a.a.b.b) {
            FLog.w(j.p.h0.a.a.b.class,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        } else {
            j.p.h0.a.a.b.b = true;
        }
        m_2.a = true;

        // Use the native code initializer when present, otherwise fall back to the default delegate
        if (!NativeLoader.isInitialized()) {
            FrescoSystrace.isTracing();
            nativeInit:
            {
                try {
                    SystemDelegate fallbackDelegate;
                    try {
                        // Reflection loads the native code initializer only if that class is on
                        // the classpath; on success the labeled break skips the fallback.
                        Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                                .getMethod("init", Context.class).invoke(null, this);
                        break nativeInit;
                    } catch (ClassNotFoundException ex) {
                        // Each of the four reflective failures falls back to a SystemDelegate,
                        // which initIfUninitialized installs only when the loader is still
                        // uninitialized.
                        fallbackDelegate = new SystemDelegate();
                    } catch (IllegalAccessException ex) {
                        fallbackDelegate = new SystemDelegate();
                    } catch (InvocationTargetException ex) {
                        fallbackDelegate = new SystemDelegate();
                    } catch (NoSuchMethodException ex) {
                        fallbackDelegate = new SystemDelegate();
                    }
                    NativeLoader.initIfUninitialized(fallbackDelegate);
                } finally {
                    FrescoSystrace.isTracing();
                }
            }
        }

        Context context = getApplicationContext();

        synchronized (l_2.class) {
            FrescoSystrace.isTracing();
            // The pipeline config is built from the application context rather than an activity,
            // so it outlives any single screen.
            j_2.a configBuilder = new j_2.a(context, null);
            l_2.j(new j_2(configBuilder, null));
            FrescoSystrace.isTracing();
        }

        FrescoSystrace.isTracing();
        // The same controller builder supplier is stored in the static field and handed to
        // SimpleDraweeView, so both share one instance.
        SimpleDraweeView.initialize(j.p.h0.a.a.b.a = new PipelineDraweeControllerBuilderSupplier(context));
        FrescoSystrace.isTracing();
        FrescoSystrace.isTracing();

        // Initialize the Mobile Ads SDK
        MobileAdsInitListener initListener = MobileAdsInitListener.INSTANCE;
        fn2 mobileAds = fn2.d();
        // Three cases are handled under the lock. If flag d is set, the listener is only queued.
        // If flag e is set, the listener is called at once with a status. Otherwise the full
        // initialization sequence runs once.
        synchronized (mobileAds.b) {
            if (mobileAds.d) {
                fn2.d().a_4.add(initListener);
            } else if (mobileAds.e) {
                j.u.b.d.a.y.b initStatus;
                synchronized (mobileAds.b) {
                    // Precondition check: it fails with the given message when mobileAds.c is
                    // null.
                    n_2.n(mobileAds.c != null, "MobileAds.initialize() must be called prior to getting initialization status.");
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        initStatus = mobileAds.h;
                        if (initStatus == null) {
                            // A cached status in h is reused; otherwise one is fetched from the
                            // remote service, and a RemoteException yields a null status for the
                            // listener.
                            initStatus = fn2.b(mobileAds.c.k7());
                        }
                    } catch (RemoteException ex) {
                        initStatus = null;
                    }
                }
                initListener.a(initStatus);
            } else {
                // Setting d before the remote calls makes calls that arrive meanwhile only queue
                // their listeners instead of starting a second initialization.
                mobileAds.d = true;
                fn2.d().a_4.add(initListener);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (ka.b == null) {
                        ka.b = new ka();
                    }
                    ka.b.a(this, null);
                    mobileAds.c(this);
                    mobileAds.c.Z3(mobileAds.new a(null));
                    mobileAds.c.t6(new ra());
                    mobileAds.c.initialize();
                    dm2 adsService = mobileAds.c;
                    in2 initCallback = new in2(mobileAds, this);
                    adsService.R3(null, new j.u.b.d.f.b<>(initCallback));
                    i0.a(this);
                    v<Boolean> flag = i0.R2;
                    // Only when the flag read through sk2.j.f is false and mobileAds.a() does not
                    // end in "0" is a status stored in h and a task posted through sj.b with the
                    // listener.
                    if (!sk2.j.f.a(flag).booleanValue() && !mobileAds.a().endsWith("0")) {
                        mobileAds.h = new kn2(mobileAds);
                        sj.b.post(new hn2(mobileAds, initListener));
                    }
                } catch (RemoteException ignored) {
                }
            }
        }

        if (getResources().getBoolean(R.bool.show_app_open_ads)) {
            // The instance is not kept here; its constructor registers it for activity lifecycle
            // callbacks and as a process lifecycle observer, and those registrations keep it
            // reachable.
            new AppOpenManager(this);
        }

        // The integer resource picks the emoji provider: 1 gives GoogleEmojiProvider, 2 gives
        // j.j0.a.v.b, 3 gives j.j0.a.z.b, and any other value such as 0 gives j.j0.a.x.b.
        int strategy = getResources().getInteger(R.integer.ad_shuffle_strategy);
        EmojiManager.install(strategy != 1 ? strategy != 2 ? strategy != 3 ? new j.j0.a.x.b() : new j.j0.a.z.b() : new j.j0.a.v.b()
                : new GoogleEmojiProvider());

        if (getResources().getBoolean(R.bool.need_places_autocomplete)) {
            // Places is initialized only when the resource flag is true, using the google_maps_key
            // string.
            Places.initialize(this, getString(R.string.google_maps_key));
        }

        // Shared preferences named after the package
        j.x.a.a.b.i.Preferences.preferences = getSharedPreferences((TextUtils.isEmpty(null) ? getPackageName() : null) + "_preferences", 0);

        // NotificationChannel exists only from API 26, so older devices skip channel creation
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = getString(R.string.default_notification_channel_id);
            final String channelName = getString(R.string.default_notification_channel_name);

            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorNotification));
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        {
            ApiServiceRegistrar providerRegistrar = new ApiServiceRegistrar(this);
            providerRegistrar.register(providerRegistry);
        }

        {
            j.r.a.z.HttpClientProvider provider = j.r.a.z.HttpClientProvider.INSTANCE;
            // The HTTP client provider is keyed by the class name "okhttp3.OkHttpClient", so
            // lookups must use that exact string.
            providerRegistry.providers.put(OkHttpClient.class.getName(), provider);
        }

        {
            j.r.a.z.DatabaseRegistrar providerRegistrar = new j.r.a.z.DatabaseRegistrar(this);
            providerRegistrar.register(providerRegistry);
        }

        {
            RetrofitRegistrar providerRegistrar = new RetrofitRegistrar(this);
            providerRegistrar.register(providerRegistry);
        }

        {
            // clear old caches
            Context appContext = getApplicationContext();

            // The file filter accepts only regular files that pass DayOldFileFilter and end in
            // .gif, .png or .mp4. Suffixes ignore case, so "clip.MP4" matches.
            IOFileFilter[] fileFilterParts = new IOFileFilter[3];
            fileFilterParts[0] = FileFileFilter.INSTANCE;
            fileFilterParts[1] = new DelegateFileFilter(DayOldFileFilter.INSTANCE);
            IOFileFilter[] extensionFilters = new IOFileFilter[3];
            IOCase caseInsensitive = IOCase.INSENSITIVE;
            extensionFilters[0] = new SuffixFileFilter(".gif", caseInsensitive);
            extensionFilters[1] = new SuffixFileFilter(".png", caseInsensitive);
            extensionFilters[2] = new SuffixFileFilter(".mp4", caseInsensitive);
            fileFilterParts[2] = new OrFileFilter(FileFilterUtils.toList(extensionFilters));
            IOFileFilter fileFilter = FileFilterUtils.and(fileFilterParts);

            File cacheDir = appContext.getCacheDir();
            // A cache dir that is not a directory throws IllegalArgumentException here and stops
            // onCreate before anything is deleted.
            if (!cacheDir.isDirectory()) {
                throw new IllegalArgumentException(j.f.c.a.StringHelpers.concat("Parameter 'directory' is not a directory: ", cacheDir));
            }

            IOFileFilter[] matchFilterParts = new IOFileFilter[2];
            matchFilterParts[0] = fileFilter;
            matchFilterParts[1] = new NotFileFilter(DirectoryFileFilter.INSTANCE);
            IOFileFilter matchFilter = FileFilterUtils.and(matchFilterParts);
            // FalseFileFilter rejects everything, so the OR combination used below accepts exactly
            // what matchFilter accepts.
            IOFileFilter directoryFilter = FalseFileFilter.INSTANCE;

            Collection<File> oldFiles = new LinkedList<>();
            IOFileFilter[] listFilters = {matchFilter, directoryFilter};
            s.a.a.a.a.d(oldFiles, cacheDir, new OrFileFilter(FileFilterUtils.toList(listFilters)), false);
            if (!oldFiles.isEmpty()) {
                for (File file : oldFiles) {
                    // Each collected file is deleted with deleteQuietly, which does not throw when
                    // a deletion fails.
                    FileUtils.deleteQuietly(file);
                }
            }
        }

        // Configure AdColony with the zone ids of its ad units
        configureAdColony:
        {
            // Zone ids come from the unit field of each configured AdColony advertisement; nothing
            // is configured when the list is empty.
            List<Advertisement> ads = com.facebook.internal.f0.AppHelpers.advertisementsOf("adcolony");

            if (!ads.isEmpty()) {
                int size = ads.size();
                String[] zoneIds = new String[size];
                for (int i = 0; i < size; i++) {
                    zoneIds[i] = ads.get(i).unit;
                }

                String appId = getString(R.string.adcolony_app_id);
                // When n0.a(0, null) returns true, only the warning at the end of this block is
                // logged.
                if (!n0.a(0, null)) {
                    // Ensures the current thread has a Looper before the configuration calls run.
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    j.b.a.i_2 appOptions = new j.b.a.i_2();
                    // Only when a configuration already exists and its saved options do not mark
                    // it reconfigurable are the app id and zone ids compared against it.
                    if (s_2.E() && !s_2.l().o().d.optBoolean("reconfigurable")) {
                        u0 controller = s_2.l();
                        if (!controller.o().a_4.equals(appId)) {
                            j.f.c.a.StringHelpers.logAdColony(0, 1, j.f.c.a.StringHelpers.builder("Ignoring call to AdColony.configure() as the app id does not ")
                                    .append("match what was used during the initial configuration.").toString(), false);
                            break configureAdColony;
                        }
                        String[] previousZoneIds = controller.o().b;
                        boolean sameZoneIds;
                        // Zone ids match only when the counts are equal and the sorted arrays are
                        // equal, so {"b","a"} matches a previous {"a","b"}. Sorting reorders
                        // zoneIds in place, and that order is what is passed on below.
                        if (previousZoneIds != null && size == previousZoneIds.length) {
                            Arrays.sort(zoneIds);
                            Arrays.sort(previousZoneIds);
                            sameZoneIds = Arrays.equals(zoneIds, previousZoneIds);
                        } else {
                            sameZoneIds = false;
                        }
                        if (sameZoneIds) {
                            j.f.c.a.StringHelpers.logAdColony(0, 1, j.f.c.a.StringHelpers.builder("Ignoring call to AdColony.configure() as the same zone ids ")
                                    .append("were used during the previous configuration.").toString(), false);
                            break configureAdColony;
                        }
                    }
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss:SSS", Locale.US);
                    long currentTimeMillis = System.currentTimeMillis();
                    format.format(new Date(currentTimeMillis));
                    // hasZoneId becomes true when at least one zone id is non-null and non-empty;
                    // null entries are still passed on with the rest.
                    boolean hasZoneId = false;
                    for (int i = 0; i < size; i++) {
                        if (zoneIds[i] != null && !zoneIds[i].equals("")) {
                            hasZoneId = true;
                        }
                    }
                    // Configuration needs a non-empty app id and at least one usable zone id;
                    // otherwise an error is logged and nothing is saved.
                    if (!appId.equals("") && hasZoneId) {
                        s_2.c_3 = true;
                        appOptions.a(appId);
                        appOptions.b(zoneIds);
                        s_2.f(this, appOptions, false);
                        // The app info file sits under the path returned by s_2.l().q().b() and is
                        // read back when present, so ids from earlier launches are seen.
                        String appInfoPath = s_2.l().q().b() + "/adc3/AppInfo";
                        JSONObject savedAppInfo = new JSONObject();
                        if (j.f.c.a.StringHelpers.fileExists(appInfoPath)) {
                            savedAppInfo = t2.j(appInfoPath);
                        }
                        JSONObject appInfo = new JSONObject();
                        JSONArray zoneIdArray;
                        // With the same app id, new zone ids are appended only if absent. Saved
                        // ["z1"] plus new ["z1","z2"] gives ["z1","z2"], and a duplicate within
                        // the new list is added once.
                        if (savedAppInfo.optString("appId").equals(appId)) {
                            // Same app id: merge the new zone ids into the saved ones
                            zoneIdArray = savedAppInfo.optJSONArray("zoneIds");
                            if (zoneIdArray == null) {
                                zoneIdArray = new JSONArray();
                            }
                            for (int i = 0; i < size; i++) {
                                String zoneId = zoneIds[i];
                                boolean found = false;
                                for (int index = 0; index < zoneIdArray.length(); index++) {
                                    if (zoneIdArray.optString(index).equals(zoneId)) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    zoneIdArray.put(zoneId);
                                }
                            }
                        } else {
                            // A different or missing saved app id discards the saved zone ids and
                            // keeps only the current ones.
                            zoneIdArray = new JSONArray();
                            for (int i = 0; i < size; i++) {
                                zoneIdArray.put(zoneIds[i]);
                            }
                        }
                        // appInfo is a fresh object, so only zoneIds and appId are passed to t2.l
                        // with appInfoPath; other keys of the saved info are not carried over.
                        t2.e(appInfo, "zoneIds", zoneIdArray);
                        t2.d(appInfo, "appId", appId);
                        t2.l(appInfo, appInfoPath);
                    } else {
                        j.f.c.a.StringHelpers.logAdColony(0, 0,
                                j.f.c.a.StringHelpers.copy("AdColony.configure() called with an empty app or zone id String."), false);
                    }
                } else {
                    j.f.c.a.StringHelpers.logAdColony(0, 1, j.f.c.a.StringHelpers.builder("Cannot configure AdColony; configuration mechanism requires 5 ")
                            .append("seconds between attempts.").toString(), false);
                }
            }
        }

        {
            List<Advertisement> ads = com.facebook.internal.f0.AppHelpers.advertisementsOf("facebook");

            if (!ads.isEmpty()) {
                // Audience Network is initialized only when Facebook advertisements are
                // configured, and the test device id is added only when its string resource is
                // non-empty.
                AudienceNetworkAds.initialize(this);
                String facebookTestDeviceId = getString(R.string.facebook_device_id);
                if (!TextUtils.isEmpty(facebookTestDeviceId)) {
                    AdSettings.addTestDevice(facebookTestDeviceId);
                }
            }
        }

        {
            List<Advertisement> ads = com.facebook.internal.f0.AppHelpers.advertisementsOf("mopub");

            if (!ads.isEmpty()) {
                // Only the first MoPub advertisement's unit is used as the SDK configuration id;
                // further entries are ignored here, and logging is set to NONE.
                String adUnitId = ads.get(0).unit;
                SdkConfiguration config = new SdkConfiguration.Builder(adUnitId).withLogLevel(MoPubLog.LogLevel.NONE).build();
                MoPub.initializeSdk(this, config, j.r.a.MoPubInitListener.INSTANCE);
            }
        }

        {
            String secretFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aliyun/encryptedApp.dat";
            PrivateService.a(this, secretFilePath);
        }

        synchronized (j.e.k.d.c.e()) {
            // The static field is assigned inside the lock on j.e.k.d.c.e(), together with
            // downloader initialization.
            j.e.k.d.c.j = this;
            // Downloads use URL connections with 15,000 ms (15 s) connect and read timeouts and
            // bypass any system proxy.
            FileDownloader.init(this, new DownloadMgrInitialParams.InitCustomMaker().connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration().connectTimeout(15_000).readTimeout(15_000).proxy(Proxy.NO_PROXY))));
        }

        AlivcSdkCore.register(getApplicationContext());
        // The log level is set right after registration, with the application context used for
        // registration.
        AlivcSdkCore.setLogLevel(AlivcSdkCore.b.AlivcLogDebug);
    }
}
