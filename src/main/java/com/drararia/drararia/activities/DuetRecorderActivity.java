/*
 * Turns the recorder screen into a duet screen built around an existing clip. onCreate hides the
 * flash, camera-flip, merge and gallery controls, reads the clip's Uri from the "video" extra,
 * fits a small corner preview to the clip, and loads the clip into player without starting it.
 * play and pause start and stop the clip, but play does nothing once the clip has ended. When the
 * clip reaches its end, the x callback sets playbackEnded and calls finishRecording.
 * mergeRecordings runs two chained background jobs, concatenating the recorded segments and then
 * merging them with the clip, and watches the second job through DuetMergeObserver. onDestroy
 * releases the player and deletes the clip's file unless deleteOriginal has been cleared.
 */
package com.drararia.drararia.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.ui.listeners.DuetMergeObserver;
import app.utils.MediaFiles;
import com.drararia.drararia.R;
import com.drararia.drararia.workers.MergeDuetVideosWorker;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import j.u.b.b.a0;
import j.u.b.b.m1.q_2;
import j.u.b.b.m1.s_2;
import j.u.b.b.m1.v;
import j.u.b.b.n0;
import j.u.b.b.n1.f_2;
import j.u.b.b.w0;
import j.u.b.b.x;
import j.u.b.b.z;
import j.z.a.e;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuetRecorderActivity extends RecorderActivity implements j.u.b.b.a1.c {
    /**
     * Created in onCreate and released in onDestroy; pause, play and onPause only change its
     * play-when-ready flag.
     */
    public w0 player;
    /**
     * Set from the "video" extra; its getPath() is used as a plain file path for sizing, as the
     * merge job's "original" input and for deletion in onDestroy.
     */
    public Uri videoUri;
    /**
     * Becomes true once the clip ends and is never reset, so from then on play() leaves the clip
     * stopped.
     */
    public boolean playbackEnded;
    /**
     * Starts true, so the clip's file is deleted in onDestroy unless something clears this flag
     * first.
     */
    public boolean deleteOriginal = true;

    @Override
    public void mergeRecordings(List<RecorderActivity.Recording> recordings, Uri audio) {
        // This progress object is configured and shown here, then handed to DuetMergeObserver,
        // which is the only other code given it.
        e progress = new e(this);
        progress.e(e.b.SPIN_INDETERMINATE);
        progress.d(getString(R.string.merge));
        progress.c(false);
        progress.f();
        // Two separate cache files: the concat job writes the joined segments to mergedVideo, and
        // the merge job writes its result to finalVideo; neither file is removed in this method.
        File mergedVideo = MediaFiles.createFile(getCacheDir(),".mp4");
        OneTimeWorkRequest concatWork = createConcatWork(recordings, mergedVideo);
        File finalVideo = MediaFiles.createFile(getCacheDir(),".mp4");
        // This resource boolean is sent to the worker as "L" when true and "R" when false, under
        // the "audio" key, and is also passed to the observer.
        boolean appendToLeft = getResources().getBoolean(R.bool.duet_append_to_left);
        Map<String,String> mergeInput = new HashMap<>();
        mergeInput.put("original", videoUri.getPath());
        mergeInput.put("recorded",mergedVideo.getAbsolutePath());
        mergeInput.put("output",finalVideo.getAbsolutePath());
        mergeInput.put("audio",appendToLeft ? "L" : "R");
        Data data = new Data(mergeInput);
        Data.toByteArrayInternal(data);
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MergeDuetVideosWorker.class);
        builder.setInputData(data);
        OneTimeWorkRequest mergeWork = (OneTimeWorkRequest)builder.build();
        WorkManager manager = WorkManager.getInstance(this);
        // Chaining starts mergeWork only after concatWork succeeds. This order is needed because
        // mergeWork reads mergedVideo by path, and the file holds nothing until concatWork has
        // written it.
        manager.beginWith(concatWork).then(mergeWork).enqueue();
        // The observation is tied to this activity's lifecycle, so it ends when the activity is
        // destroyed. The observer receives the final file and the audio Uri that was passed in.
        manager.getWorkInfoByIdLiveData(mergeWork.getId()).observe(this, new DuetMergeObserver(this, progress, appendToLeft, finalVideo, audio));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_duet_recorder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate must run first, because it sets the layout these views come from.
        findViewById(R.id.flash_switch).setVisibility(View.GONE);
        findViewById(R.id.flip_camera).setVisibility(View.GONE);
        findViewById(R.id.merge).setVisibility(View.GONE);
        findViewById(R.id.gallery).setVisibility(View.GONE);

        // Precondition: the intent carries a "video" Uri that has a file path; without one, the
        // sizing call on the next line fails.
        videoUri = getIntent().getParcelableExtra("video");
        Size videoSize = com.facebook.internal.f0.AppHelpers.videoSize(videoUri.getPath());
        Size maxPreviewSize = new Size(
                com.facebook.internal.f0.AppHelpers.dpToPx(getResources(), 150),
                com.facebook.internal.f0.AppHelpers.dpToPx(getResources(), 150));
        int desiredWidth = videoSize.getWidth(), desiredHeight = videoSize.getHeight();
        // The clip is shrunk to fit a 150dp square, keeping its aspect ratio. Example: at 3 px/dp
        // the box is 450px, so a 720x1280 clip becomes 720*450/1280 = 253 (truncated) by 450, and
        // the odd-size step below then makes it 254x450.
        if (desiredHeight > maxPreviewSize.getHeight()) {
            desiredWidth = desiredWidth * maxPreviewSize.getHeight() / desiredHeight;
            desiredHeight = maxPreviewSize.getHeight();
        }
        // The second pass catches wide clips that are still too wide after the height pass; again,
        // integer division truncates.
        if (desiredWidth > maxPreviewSize.getWidth()) {
            desiredHeight = desiredHeight * maxPreviewSize.getWidth() / desiredWidth;
            desiredWidth = maxPreviewSize.getWidth();
        }
        // Both sides are rounded up to even numbers, so the preview can end up one pixel larger
        // than the box.
        if (desiredWidth % 2 != 0)
            desiredWidth++;
        if (desiredHeight % 2 != 0)
            desiredHeight++;
        videoSize = new Size(desiredWidth, desiredHeight);
        RelativeLayout.LayoutParams smallPreviewParams = new RelativeLayout.LayoutParams(videoSize.getWidth(), videoSize.getHeight());
        // This pins the preview to the parent's end edge, with a 10dp margin on every side.
        smallPreviewParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        smallPreviewParams.setMargins(com.facebook.internal.f0.AppHelpers.dpToPx(getResources(), 10),
                com.facebook.internal.f0.AppHelpers.dpToPx(getResources(), 10),
                com.facebook.internal.f0.AppHelpers.dpToPx(getResources(), 10),
                com.facebook.internal.f0.AppHelpers.dpToPx(getResources(), 10));
        PlayerView smallPreview = findViewById(R.id.preview);
        smallPreview.setLayoutParams(smallPreviewParams);
        z renderersFactory = new z(this);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
        x loadControl = new x(new j.u.b.b.m1.p_2(true, 65536, 0), 15000, 50000, 50000, 2500, 5000, -1, true, 0, false);
        q_2 bandwidthMeter = q_2.i(this);
        // onCreate runs on the main thread, so myLooper() is normally set; the fallback only
        // matters on a thread that has no looper.
        Looper looper = Looper.myLooper();
        if (looper == null)
            looper = Looper.getMainLooper();
        f_2 clock = f_2.a;
        j.u.b.b.a1.a analyticsCollector = new j.u.b.b.a1.a(clock);
        com.facebook.internal.f0.AppHelpers.checkState(true);
        player = new w0(this, renderersFactory, trackSelector, loadControl,
                bandwidthMeter, analyticsCollector, clock, looper);
        s_2 dataSourceFactory = new s_2(
                this, getString(R.string.likee));
        j.u.b.b.f1.f_2 extractorsFactory = new j.u.b.b.f1.f_2();
        j.u.b.b.i1.z videoSource =
                new j.u.b.b.i1.z(
                        videoUri,
                        dataSourceFactory,
                        extractorsFactory,
                        j.u.b.b.e1.e.a, new v(), null, 1024 * 1024, null);
        player.S();
        player.m.a.add(this);
        // The clip stays paused until play() is called.
        player.setPlayWhenReady(false);
        player.J(videoSource, false, false);
        smallPreview.setPlayer(player);
    }

    @Override
    public void onDestroy() {
        // The player is stopped and released before the file is deleted.
        super.onDestroy();
        player.setPlayWhenReady(false);
        player.stop(false);
        player.release();
        File original = new File(videoUri.getPath());
        // A failed delete is only logged, and nothing retries it.
        if (deleteOriginal && !original.delete())
            Log.e("FFFFFFFFFFFFFFFFFFF", "Could not delete original video: " + original);
    }

    // Event listeners.

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void play() {
        // Once the clip has ended, calls to play() are ignored, so it is never replayed.
        if (!playbackEnded)
            player.setPlayWhenReady(true);
    }

    @Override
    public void x(j.u.b.b.a1.c.a eventTime, boolean playWhenReady, int state) {
        // playback of the original video has ended
        if(state == Player.STATE_ENDED) {
            // The flag is set before finishRecording, so any play() call made while finishing is
            // already blocked.
            playbackEnded = true;
            finishRecording();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses the clip; this class adds no matching resume in an onResume.
        player.setPlayWhenReady(false);
    }

    /**
     * Each override from here to the end of the class forwards its arguments unchanged to a static
     * method in j.u.b.b.a1.b, with this activity as the first argument; only x above has its own
     * handling.
     */
    @Override
    public void y(j.u.b.b.a1.c.a eventTime) {
        j.u.b.b.a1.b.q(this, eventTime);
    }

    @Override
    public void N(j.u.b.b.a1.c.a eventTime) {
        j.u.b.b.a1.b.B(this, eventTime);
    }

    @Override
    public void h(j.u.b.b.a1.c.a eventTime) {
        j.u.b.b.a1.b.A(this, eventTime);
    }

    @Override
    public void U(j.u.b.b.a1.c.a eventTime) {
        j.u.b.b.a1.b.x(this, eventTime);
    }

    @Override
    public void K(j.u.b.b.a1.c.a eventTime) {
        j.u.b.b.a1.b.p(this, eventTime);
    }

    @Override
    public void o(j.u.b.b.a1.c.a eventTime, boolean isLoading) {
        j.u.b.b.a1.b.o(this, eventTime, isLoading);
    }

    @Override
    public void L(j.u.b.b.a1.c.a eventTime, int reason) {
        j.u.b.b.a1.b.E(this, eventTime, reason);
    }

    @Override
    public void l(j.u.b.b.a1.c.a eventTime, int state) {
        j.u.b.b.a1.b.w(this, eventTime, state);
    }

    @Override
    public void n(j.u.b.b.a1.c.a eventTime, n0 error) {
        j.u.b.b.a1.b.s(this, eventTime, error);
    }

    @Override
    public void J(j.u.b.b.a1.c.a eventTime, int count, long elapsedMs) {
        j.u.b.b.a1.b.i(this, eventTime, count, elapsedMs);
    }

    @Override
    public void W(j.u.b.b.a1.c.a eventTime, a0 playbackParameters) {
        j.u.b.b.a1.b.u(this, eventTime, playbackParameters);
    }

    @Override
    public void m(j.u.b.b.a1.c.a eventTime, int state) {
        j.u.b.b.a1.b.t(this, eventTime, state);
    }

    @Override
    public void w(j.u.b.b.a1.c.a eventTime, int reason) {
        j.u.b.b.a1.b.z(this, eventTime, reason);
    }

    @Override
    public void M(j.u.b.b.a1.c.a eventTime, j.u.b.b.i1.x.b loadEventInfo, j.u.b.b.i1.x.c mediaLoadData) {
        j.u.b.b.a1.b.n(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void d(j.u.b.b.a1.c.a eventTime, j.u.b.b.i1.x.b loadEventInfo, j.u.b.b.i1.x.c mediaLoadData) {
        j.u.b.b.a1.b.l(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void f(j.u.b.b.a1.c.a eventTime, j.u.b.b.i1.x.b loadEventInfo, j.u.b.b.i1.x.c mediaLoadData) {
        j.u.b.b.a1.b.k(this, eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void q(j.u.b.b.a1.c.a eventTime, j.u.b.b.i1.x.b loadEventInfo, j.u.b.b.i1.x.c mediaLoadData,
                  IOException error, boolean wasCanceled) {
        j.u.b.b.a1.b.m(this, eventTime, loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    @Override
    public void C(j.u.b.b.a1.c.a eventTime, TrackGroupArray ignored, j.u.b.b.k1.g_2 trackSelections) {
        j.u.b.b.a1.b.F(this, eventTime, ignored, trackSelections);
    }

    @Override
    public void G(j.u.b.b.a1.c.a eventTime, boolean isLoading) {
        j.u.b.b.a1.b.C(this, eventTime, isLoading);
    }

    @Override
    public void H(j.u.b.b.a1.c.a eventTime, boolean playWhenReady) {
        j.u.b.b.a1.b.j(this, eventTime, playWhenReady);
    }

    @Override
    public void F(j.u.b.b.a1.c.a eventTime, int width, int height) {
        j.u.b.b.a1.b.D(this, eventTime, width, height);
    }

    @Override
    public void B(j.u.b.b.a1.c.a eventTime, float volume) {
        j.u.b.b.a1.b.H(this, eventTime, volume);
    }

    @Override
    public void v(j.u.b.b.a1.c.a eventTime, Metadata metadata) {
        j.u.b.b.a1.b.r(this, eventTime, metadata);
    }

    @Override
    public void t(j.u.b.b.a1.c.a eventTime, int trackType, j.u.b.b.d1.d decoderCounters) {
        j.u.b.b.a1.b.e(this, eventTime, trackType, decoderCounters);
    }

    @Override
    public void i(j.u.b.b.a1.c.a eventTime, int trackType, String decoderName, long initializationDurationMs) {
        j.u.b.b.a1.b.f(this, eventTime, trackType, decoderName, initializationDurationMs);
    }

    @Override
    public void g(j.u.b.b.a1.c.a eventTime, int trackType, Format format) {
        j.u.b.b.a1.b.g(this, eventTime, trackType, format);
    }

    @Override
    public void R(j.u.b.b.a1.c.a eventTime, int trackType, j.u.b.b.d1.d decoderCounters) {
        j.u.b.b.a1.b.d(this, eventTime, trackType, decoderCounters);
    }

    @Override
    public void c(j.u.b.b.a1.c.a eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        j.u.b.b.a1.b.G(this, eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
    }

    @Override
    public void O(j.u.b.b.a1.c.a eventTime, Surface surface) {
        j.u.b.b.a1.b.y(this, eventTime, surface);
    }

    @Override
    public void b(j.u.b.b.a1.c.a eventTime, int droppedFrames, long elapsedMs, long elapsedSinceLastFeedMs) {
        j.u.b.b.a1.b.c(this, eventTime, droppedFrames, elapsedMs, elapsedSinceLastFeedMs);
    }

    @Override
    public void p(j.u.b.b.a1.c.a eventTime, int droppedFrames, long drawnFrames, long elapsedSinceLastFeedMs) {
        j.u.b.b.a1.b.b(this, eventTime, droppedFrames, drawnFrames, elapsedSinceLastFeedMs);
    }

    @Override
    public void V(j.u.b.b.a1.c.a eventTime, int playWhenReady) {
        j.u.b.b.a1.b.a(this, eventTime, playWhenReady);
    }

    @Override
    public void D(j.u.b.b.a1.c.a eventTime, j.u.b.b.i1.x.c mediaLoadData) {
        j.u.b.b.a1.b.h(this, eventTime, mediaLoadData);
    }
}
