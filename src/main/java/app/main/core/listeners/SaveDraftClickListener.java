/*
 * On a click, reserves three new files in the drafts folder under the app's files dir and moves
 * the recorded video into the first. It writes the frame at 3 s as a full-size JPEG and as a
 * quarter-size JPEG, copies the form into a Draft and inserts it. It then tells the activity not
 * to delete its input and finishes with RESULT_OK. Everything runs on the calling thread,
 * including the file move and the database insert.
 */
package app.main.core.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.activities.UploadActivity;
import com.drararia.drararia.data.dbs.ClientDatabase;
import com.drararia.drararia.data.entities.Draft;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import app.utils.MediaFiles;

/**
 * Keeps the clip as a draft: the video moves into the app's files with a screenshot and a smaller
 * preview of it, and the form goes into the drafts table.
 */
public final class SaveDraftClickListener implements View.OnClickListener {
    public final UploadActivity activity;

    public SaveDraftClickListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UploadActivity activity = this.activity;
        File folder = new File(activity.getFilesDir(), "drafts");
        // mkdirs returns false when the folder already exists; the result is ignored, so both
        // cases go on.
        folder.mkdirs();
        Draft draft = new Draft();
        draft.video = MediaFiles.createFile(folder, ".mp4").getAbsolutePath();
        draft.screenshot = MediaFiles.createFile(folder, ".jpg").getAbsolutePath();
        draft.preview = MediaFiles.createFile(folder, ".jpg").getAbsolutePath();
        // 3 s is 3,000,000 µs. A null frame skips writing both JPEGs.
        Bitmap frame = com.facebook.internal.f0.AppHelpers.videoFrame(activity.videoPath, TimeUnit.SECONDS.toMicros(3));
        try {
            FileUtils.moveFile(new File(activity.videoPath), new File(draft.video));
            if (frame != null) {
                writeJpeg(frame, new File(draft.screenshot));
                // Quarter scale with filtering: a 1080×1920 frame gives a 270×480 preview.
                writeJpeg(Bitmap.createScaledBitmap(frame, frame.getWidth() / 4, frame.getHeight() / 4, true), new File(draft.preview));
            }
        } catch (IOException e) {
            // A failed move or write surfaces as an unchecked exception, so no draft row is
            // inserted.
            throw new RuntimeException(e);
        }
        fill(draft, activity.viewModel, activity.songId);
        MainApplication.providerRegistry.get(ClientDatabase.class).draftDao().insert(draft);
        // The video now belongs to the draft.
        activity.deleteInputOnDestroy = false;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /** Copies the upload form into a draft. */
    public static void fill(Draft draft, UploadActivity.UploadViewModel form, int songId) {
        draft.description = form.description;
        draft.language = form.language;
        draft.isPrivate = form.isPrivate;
        draft.hasComments = form.hasComments;
        draft.allowDuet = form.allowDuet;
        draft.ctaLabel = form.ctaLabel.getValue();
        draft.ctaLink = form.ctaLink;
        draft.location = form.location;
        draft.latitude = form.latitude;
        draft.longitude = form.longitude;
        // A song id of 0 or below means no song and stores NULL.
        draft.songId = songId > 0 ? songId : null;
    }

    public static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 90. try-with-resources closes the stream even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
