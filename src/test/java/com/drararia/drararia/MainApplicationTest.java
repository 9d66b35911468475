/*
 * Runs the application's start under Robolectric and checks what it leaves: the "default" channel,
 * a cache with stale top-level image and video files removed, an ad zone list written from stored
 * advertisements, a registry whose database and API work, and an app-open ad request when the
 * process comes to the foreground. Every test reaches the one application through
 * RuntimeEnvironment. The cache test seeds files and preferences and only then calls onCreate
 * again, so its checks depend on that order.
 */
package com.drararia.drararia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.database.Cursor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.api.ApiService;

import com.drararia.drararia.data.dbs.ClientDatabase;
import com.drararia.drararia.data.entities.Draft;
import com.drararia.drararia.data.models.Advertisement;

import j.u.b.d.h.a.jl2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The started application: its channel, cache clean-up, services and app-open ad.
 */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    /**
     * The cast holds because the application Robolectric creates is TestMainApplication, which
     * extends MainApplication.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startCreatesChannelAndDropsStaleCacheMedia() throws Exception {
        // Robolectric has already run onCreate before the test, so the channel exists before the
        // explicit onCreate call below.
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("default");
        assertEquals("General", channel.getName());

        // The test fixes only the two ends of the age rule: two days back counts as stale, and the
        // current time counts as fresh.
        long twoDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2);
        // The upper-case extension checks that the match on extensions ignores case.
        File staleGif = cacheFile("a.GIF", twoDaysAgo);
        File stalePng = cacheFile("b.png", twoDaysAgo);
        File staleMp4 = cacheFile("c.mp4", twoDaysAgo);
        File freshMp4 = cacheFile("d.mp4", System.currentTimeMillis());
        // A stale .txt file must survive, so age alone does not decide what is removed.
        File staleText = cacheFile("e.txt", twoDaysAgo);
        // cacheFile creates the dir folder; this stale mp4 must survive, so the clean-up does not
        // reach into subfolders.
        File nested = cacheFile("dir/f.mp4", twoDaysAgo);
        // There are two advertisement entries for different networks, and the AppInfo written
        // during onCreate must list only the first entry's unit as a zone id.
        j.x.a.a.b.i.Preferences.putString("advertisements", "[{\"network\":\"adcolony\",\"unit\":\"zone1\"},{\"network\":\"mopub\",\"unit\":\"m1\"}]");
        app.onCreate();
        // AppInfo is read as UTF-8 JSON from adc3 under the files dir, and its zoneIds array is
        // compared by its exact string form.
        JSONObject appInfo = new JSONObject(new String(Files.readAllBytes(new File(app.getFilesDir(), "adc3/AppInfo").toPath()), StandardCharsets.UTF_8));
        assertEquals("[\"zone1\"]", appInfo.getJSONArray("zoneIds").toString());
        assertFalse(staleGif.exists());
        assertFalse(stalePng.exists());
        assertFalse(staleMp4.exists());
        assertTrue(freshMp4.exists());
        assertTrue(staleText.exists());
        assertTrue(nested.exists());
    }

    @Test
    public void registryHandsOutDatabaseAndApi() throws Exception {
        // Only video and songId are set, so the latitude column stays NULL, which the raw query
        // checks.
        Draft draft = new Draft();
        draft.video = "/clips/1.mp4";
        draft.songId = 7;
        ClientDatabase database = MainApplication.providerRegistry.get(ClientDatabase.class);
        // insert returns the new row id, which serves both as the raw query's argument and, cast
        // to int, as the key that delete matches on.
        long id = database.draftDao().insert(draft);
        // Raw SQL checks the stored column names (song_id) as well as the values.
        try (Cursor cursor = database.query(new SimpleSQLiteQuery("SELECT video, song_id, latitude FROM drafts WHERE id = ?", new Object[]{id}))) {
            assertTrue(cursor.moveToFirst());
            assertEquals("/clips/1.mp4", cursor.getString(0));
            assertEquals(7, cursor.getInt(1));
            assertTrue(cursor.isNull(2));
        }
        // Without the id from the insert, delete would not match the stored row.
        draft.id = (int) id;
        database.draftDao().delete(draft);
        try (Cursor cursor = database.query(new SimpleSQLiteQuery("SELECT id FROM drafts WHERE id = ?", new Object[]{id}))) {
            assertFalse(cursor.moveToFirst());
        }

        Backend.start();
        List<Advertisement> ads = MainApplication.providerRegistry.get(ApiService.class).getAdvertisements(1).execute().body().data;
        assertEquals("news-native-unit", ads.get(0).unit);
    }

    @Test
    public void foregroundAsksForAppOpenAd() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Setting CREATED first makes ON_START a real move to STARTED, so observers get the start
        // event even when the process was already started.
        process.setCurrentState(Lifecycle.State.CREATED);
        // Clearing the list means the assertion sees only requests made by this start event.
        jl2.requests.clear();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(jl2.requests.contains(app.getString(R.string.admob_appopen_ad_unit)));
    }

    /**
     * Creates an empty file under the cache dir, making parent folders for names that contain a
     * slash, and sets its modification time. The createNewFile assertion fails if a file of that
     * name is already there.
     */
    private File cacheFile(String name, long modified) throws Exception {
        File file = new File(app.getCacheDir(), name);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(modified));
        return file;
    }
}
