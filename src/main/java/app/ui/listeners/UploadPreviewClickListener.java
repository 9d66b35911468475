/*
 * Opens PreviewActivity for the video being uploaded, passing the activity's videoPath as the
 * video extra. UploadActivity is not finished, so it stays on the back stack.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.drararia.drararia.activities.PreviewActivity;
import com.drararia.drararia.activities.UploadActivity;

public final class UploadPreviewClickListener implements View.OnClickListener {

    public final UploadActivity activity;

    public UploadPreviewClickListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("video", activity.videoPath);
        activity.startActivity(intent);
    }

}
