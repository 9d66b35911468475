/*
 * On a click, builds a multipart request from the video file, an optional JPEG of the frame at 3 s
 * written to the cache dir, the video's length in whole seconds and the form fields, and enqueues
 * ApiService.createClip. The j.z.a.e object built first has its a() called at the start of both
 * callbacks. A successful response deletes the draft being edited, if there is one, posts a
 * whole-list RefreshEvent and finishes with RESULT_OK. An unsuccessful one keeps the screen open
 * and shows a toast.
 */
package app.main.core.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.UploadActivity;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.Wrappers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import app.events.RefreshEvent;
import app.utils.MediaFiles;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes the clip: the video, a screenshot taken 3 seconds in and the form go to the server
 * while a spinner shows. Once it is stored the lists reload and the screen closes; a refusal shows
 * the server's message. A published draft is deleted.
 */
public final class UploadNextClickListener implements View.OnClickListener {
    public final UploadActivity activity;

    public UploadNextClickListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UploadActivity activity = this.activity;
        UploadActivity.UploadViewModel form = activity.viewModel;
        j.z.a.e progress = new j.z.a.e(activity).e(j.z.a.e.b.SPIN_INDETERMINATE)
                .d(activity.getString(R.string.dialog_sending)).c(false).f();
        File video = new File(activity.videoPath);
        MultipartBody.Part thumbnail = null;
        Bitmap frame = com.facebook.internal.f0.AppHelpers.videoFrame(activity.videoPath, TimeUnit.SECONDS.toMicros(3));
        if (frame != null) {
            // Unlike a draft's screenshot, this one is written under the cache dir.
            File file = MediaFiles.createFile(activity.getCacheDir(), ".jpg");
            try {
                SaveDraftClickListener.writeJpeg(frame, file);
            } catch (IOException e) {
                // A failed write throws before any request is enqueued.
                throw new RuntimeException(e);
            }
            // When there is no frame, the thumbnail stays null; Retrofit leaves null part
            // arguments out of the body.
            thumbnail = MultipartBody.Part.createFormData("thumbnail", file.getName(), RequestBody.create(file, MediaType.parse("image/jpeg")));
        }
        // The length is truncated to whole seconds, so 12,900 ms becomes 12.
        long duration = TimeUnit.MILLISECONDS.toSeconds(com.facebook.internal.f0.AppHelpers.videoDuration(activity, Uri.fromFile(video)));
        // Optional values go through text(), so a null description, link, place or coordinate, or
        // a song id of 0 or below, is sent as no part at all. The third argument is always null.
        MainApplication.providerRegistry.get(ApiService.class).createClip(
                MultipartBody.Part.createFormData("video", video.getName(), RequestBody.create(video, MediaType.parse("video/mp4"))),
                thumbnail, null, text(activity.songId > 0 ? activity.songId : null), text(form.description), text(form.language),
                text(form.isPrivate ? 1 : 0), text(form.hasComments ? 1 : 0), text(form.allowDuet ? 1 : 0), text(duration),
                text(form.ctaLabel.getValue()), text(form.ctaLink), text(form.location), text(form.latitude), text(form.longitude))
                .enqueue(new Callback<Wrappers.Single<Clip>>() {
                    @Override
                    public void onResponse(Call<Wrappers.Single<Clip>> call, Response<Wrappers.Single<Clip>> response) {
                        progress.a();
                        if (response.isSuccessful()) {
                            if (activity.draft != null) {
                                // a published draft leaves the drafts with its files, as a discarded one does
                                activity.deleteDraft();
                            }
                            // A RefreshEvent built with no position carries -1, so every list
                            // listening for it reloads completely.
                            EventBus.getDefault().post(new RefreshEvent());
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                            return;
                        }
                        // This fallback text is used when the error body is missing, is not JSON
                        // or has no message field.
                        String message = activity.getString(R.string.something_went_wrong);
                        try {
                            // optString keeps the fallback when "message" is absent. A null
                            // errorBody or malformed JSON throws, the exception is swallowed, and
                            // the fallback stays.
                            message = new JSONObject(response.errorBody().string()).optString("message", message);
                        } catch (Exception ignored) {
                        }
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<Wrappers.Single<Clip>> call, Throwable t) {
                        // On a network or conversion failure, the screen stays open with the form
                        // intact.
                        progress.a();
                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /** A form value as a text part; a null value is left out. */
    private static RequestBody text(Object value) {
        // Numbers, and booleans already turned into 1 or 0, go out as their decimal text; for
        // example, a private clip sends 1. Every part is text/plain.
        return value == null ? null : RequestBody.create(String.valueOf(value), MediaType.parse("text/plain"));
    }
}
