/*
 * Click handler of the recorder's filter button, which takes one of three paths. When
 * cameraView.f() returns true, it only shows a toast. When the RecyclerView is visible, it hides
 * it. Otherwise it builds a j.z.a.e with the processing text, stores it in activity.progressDialog
 * and hands a new j.e0.b.q_2.a to recorder.v.T0.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.RecorderActivity;
import com.otaliastudios.cameraview.CameraView;

public final class FilterButtonClickListener implements View.OnClickListener {
    public final RecorderActivity activity;
    public final RecyclerView recyclerView;

    public FilterButtonClickListener(RecorderActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View v) {
        if (activity.cameraView.f()) {
            Toast.makeText(
                    activity,
                    R.string.recorder_recording,
                    Toast.LENGTH_SHORT
            ).show();
        } else if (recyclerView.getVisibility() == View.VISIBLE) {
            // The adapter is detached as well as the view hidden, so the list holds no items while
            // gone; the third branch does not touch recyclerView.
            recyclerView.setAdapter(null);
            recyclerView.setVisibility(View.GONE);
        } else {
            j.z.a.e dialog = new j.z.a.e(activity);
            dialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
            dialog.d(activity.getString(R.string.processing));
            dialog.c(false);
            dialog.f();
            activity.progressDialog = dialog;
            CameraView recorder = activity.cameraView;
            j.e0.b.q_2.a listener = new j.e0.b.q_2.a();
            recorder.v.T0(listener);
        }
    }
}
