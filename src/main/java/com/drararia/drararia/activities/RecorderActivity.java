package com.drararia.drararia.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.core.common.filters.FilterAdapter;
import app.ui.listeners.FilterButtonClickListener;
import app.ui.listeners.FilterSelectionListener;
import app.ui.listeners.FlashToggleClickListener;
import app.ui.listeners.OpenStickerPickerClickListener;
import app.ui.listeners.TimerClickListener;
import app.ui.listeners.RecordStartClickListener;
import app.ui.listeners.RecorderSaveClickListener;
import app.ui.listeners.RecorderSongClickListener;
import app.ui.listeners.RecorderSpeedCheckedListener;
import app.ui.listeners.RemoveMarkedStickersClickListener;
import app.ui.listeners.RecorderWorkObserver;
import app.ui.listeners.ProcessedVideoWorkObserver;
import app.ui.listeners.ShowDialogClickListener;
import app.ui.listeners.SliderLabelFormatter;
import app.ui.listeners.VideoSpeedRunnable;
import app.utils.MediaFiles;

import com.drararia.drararia.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drararia.drararia.data.models.Song;
import com.drararia.drararia.data.models.Sticker;
import com.drararia.drararia.workers.MergeAudioVideoWorker2;
import com.drararia.drararia.workers.MergeVideosWorker2;
import com.drararia.drararia.workers.VideoCopyWorker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;
import com.munon.turboimageview.TurboImageView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.MergeCompleteObserver;

/**
 * Records a clip with the camera in parts, each at the chosen speed, then joins the parts (with the
 * song, if one was picked) into one video and hands it on to the next screen.
 */
public class RecorderActivity extends AppCompatActivity {

    public static int recorderMode;

    public CameraView cameraView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public j.z.a.e progressDialog;
    public final Session session = new Session();
    /** Ends a recording that the timer started. */
    public final Runnable stopRunnable = () -> {
        if (cameraView.f()) {
            toggleRecording();
        }
    };
    /** The song's sound, if a song was picked. */
    public Uri audio;
    private RecyclerView filters;
    private TurboImageView stickers;
    private boolean finishing;

    /** What is being recorded. */
    public static class Session {
        /** The file the part being recorded goes to. */
        public File file;
        public float speed = 1;
        public Song song;
        public String title;
        /** The parts recorded so far, in order, each at its speed. */
        public final List<Recording> recordings = new ArrayList<>();
    }

    /** A recorded part. */
    public static class Recording {
        public String path;
        public long duration;
    }

    /** A part recorded at normal speed, kept as it was recorded. */
    public static class Segment extends Recording {
    }

    /** Hears from the camera: a recorded part, or the snapshot the filter list is made from. */
    public static class RecordingCallback extends CameraListener {
        public final RecorderActivity activity;

        public RecordingCallback(RecorderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onVideoTaken(@NonNull VideoResult result) {
            activity.handler.post(new VideoSpeedRunnable(this));
            if (activity.finishing) {
                activity.finishing = false;
                activity.handler.post(activity::finishRecording);
            }
        }

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            activity.progressDialog.a();
            FilterAdapter adapter = new FilterAdapter(activity, result.getBitmap());
            adapter.onItemClicked = new FilterSelectionListener(activity);
            activity.filters.setAdapter(adapter);
            activity.filters.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        audio = getIntent().getParcelableExtra("audio");
        session.song = getIntent().getParcelableExtra("song");
        cameraView = findViewById(R.id.camera);
        cameraView.addCameraListener(new RecordingCallback(this));
        filters = findViewById(R.id.filters);
        BottomSheetBehavior<View> timerSheet = BottomSheetBehavior.from(findViewById(R.id.timer_sheet));
        findViewById(R.id.record).setOnClickListener(view -> toggleRecording());
        findViewById(R.id.close).setOnClickListener(new ShowDialogClickListener(this));
        findViewById(R.id.flash_switch).setOnClickListener(new FlashToggleClickListener(this));
        findViewById(R.id.flip_camera).setOnClickListener(view -> cameraView.toggleFacing());
        findViewById(R.id.merge).setOnClickListener(new RecorderSaveClickListener(this));
        findViewById(R.id.filter).setOnClickListener(new FilterButtonClickListener(this, filters));
        findViewById(R.id.timer).setOnClickListener(new TimerClickListener(this, timerSheet));
        findViewById(R.id.timer_start).setOnClickListener(new RecordStartClickListener(this, timerSheet));
        stickers = findViewById(R.id.stickers);
        findViewById(R.id.remove_stickers).setOnClickListener(new RemoveMarkedStickersClickListener(stickers,
                findViewById(R.id.remove_stickers)));
        ((Slider) findViewById(R.id.recordTimeSlider)).setLabelFormatter(SliderLabelFormatter.instance);
        ((RadioGroup) findViewById(R.id.speeds)).setOnCheckedChangeListener(new RecorderSpeedCheckedListener(this,
                findViewById(R.id.speed_05x), findViewById(R.id.speed_075x), findViewById(R.id.speed_1x),
                findViewById(R.id.speed_15x), findViewById(R.id.speed_2x)));
        // the song picker (60606) and the sticker picker (60608)
        findViewById(R.id.song).setOnClickListener(new RecorderSongClickListener(this));
        if (session.song != null) {
            ((TextView) findViewById(R.id.song)).setText(session.song.title);
        }
        findViewById(R.id.sticker).setOnClickListener(new OpenStickerPickerClickListener(this));
        // a video from the gallery (60610)
        findViewById(R.id.gallery).setOnClickListener(view -> startActivityForResult(
                com.facebook.internal.f0.AppHelpers.documentPickerIntent(this, new String[]{"video/*"}), 60610));
    }

    /**
     * A video picked (60610) is copied into the cache, then goes to the trimmer.
     * A sticker picked (60608) goes onto the overlay. A song picked (60606) is recorded with: its
     * sound ("audio", a local file) and the song, if it came from the server; its button names it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60606 && resultCode == RESULT_OK) {
            session.song = data.getParcelableExtra("song");
            audio = data.getParcelableExtra("audio");
            ((TextView) findViewById(R.id.song)).setText(session.song != null ? session.song.title : audio.getLastPathSegment());
        }
        if (requestCode == 60610 && resultCode == RESULT_OK) {
            importVideo(data.getData());
        }
        if (requestCode == 60608 && resultCode == RESULT_OK) {
            Sticker sticker = data.getParcelableExtra("sticker");
            Glide.with(this).asBitmap().load(sticker.image).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    stickers.addObject(RecorderActivity.this, bitmap);
                    findViewById(R.id.remove_stickers).setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    public int getLayoutResId() {
        return R.layout.activity_recorder;
    }

    /** Starts recording a part when the camera is idle, else ends the part being recorded. */
    public void toggleRecording() {
        View record = findViewById(R.id.record);
        if (cameraView.f()) {
            cameraView.stopVideo();
            pause();
        } else {
            session.file = MediaFiles.createFile(getCacheDir(), ".mp4");
            cameraView.takeVideoSnapshot(session.file);
            play();
        }
        record.setSelected(cameraView.f());
    }

    /** Called when recording stops. */
    public void pause() {
    }

    /** Called when recording starts. */
    public void play() {
    }

    /** Ends the part being recorded, if any, then joins all parts. */
    public void finishRecording() {
        if (cameraView.f()) {
            finishing = true;
            toggleRecording();
        } else if (!session.recordings.isEmpty()) {
            saveRecordings(session.recordings, session.title);
        }
    }

    public void saveRecordings(List<Recording> recordings, String title) {
        mergeRecordings(recordings, audio);
    }

    /** Joins the parts into one video, then merges the song's sound (audio) in or hands it on. */
    public void mergeRecordings(List<Recording> recordings, Uri audio) {
        progressDialog = new j.z.a.e(this).e(j.z.a.e.b.SPIN_INDETERMINATE).d(getString(R.string.please_wait)).c(false).f();
        File merged = MediaFiles.createFile(getCacheDir(), ".mp4");
        OneTimeWorkRequest request = createConcatWork(recordings, merged);
        WorkManager workManager = WorkManager.getInstance(this);
        workManager.enqueue(request);
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(this, new MergeCompleteObserver(this, merged, audio));
    }

    /** The work that joins the recorded parts, one after the other, into output. */
    public OneTimeWorkRequest createConcatWork(List<Recording> recordings, File output) {
        String[] inputs = new String[recordings.size()];
        for (int i = 0; i < inputs.length; i++) {
            inputs[i] = recordings.get(i).path;
        }
        return new OneTimeWorkRequest.Builder(MergeVideosWorker2.class).setInputData(new Data.Builder()
                .putStringArray("inputs", inputs).putString("output", output.getAbsolutePath()).build()).build();
    }

    /** Hands a video, the sound to merge into it and the song's id on to the trimmer. */
    public void submitClip(String video, String audio) {
        Intent intent = new Intent(this, TrimmerActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("audio", audio);
        intent.putExtra("song_id", session.song == null ? 0 : session.song.id);
        startActivity(intent);
    }

    /** Hands a finished video on to the trimmer. */
    public void submitVideo(String video) {
        submitClip(video, null);
    }

    /** A video that a work made is ready. */
    public void onVideoProcessed(String video) {
        progressDialog.a();
        submitVideo(video);
    }

    /** A picked video, copied into the cache, is ready. */
    public void onFileReady(File file) {
        submitClip(file.getAbsolutePath(), audio == null ? null : audio.getPath());
    }

    /** Copies a picked video into the cache; onFileReady gets the copy. */
    public void importVideo(Uri video) {
        j.z.a.e hud = new j.z.a.e(this).e(j.z.a.e.b.SPIN_INDETERMINATE).d(getString(R.string.please_wait)).c(false).f();
        File output = MediaFiles.createFile(getCacheDir(), ".mp4");
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(VideoCopyWorker.class).setInputData(new Data.Builder()
                .putString("input", video.toString()).putString("output", output.getAbsolutePath()).build()).build();
        WorkManager workManager = WorkManager.getInstance(this);
        workManager.enqueue(request);
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(this, new RecorderWorkObserver(this, hud, output));
    }

    /** Puts the original's sound under the video. */
    public void mergeWithOriginal(String video, String original) {
        progressDialog = new j.z.a.e(this).e(j.z.a.e.b.SPIN_INDETERMINATE).d(getString(R.string.please_wait)).c(false).f();
        File output = MediaFiles.createFile(getCacheDir(), ".mp4");
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MergeAudioVideoWorker2.class).setInputData(
                new Data.Builder().putString("video", video).putString("audio", original)
                        .putString("output", output.getAbsolutePath()).build()).build();
        WorkManager workManager = WorkManager.getInstance(this);
        workManager.enqueue(request);
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(this, new ProcessedVideoWorkObserver(this, output));
    }
}
