/*
 * On click, switches the recorder camera between torch and off, unless the camera view's f() check
 * holds; in that case only a front_flash toast is shown.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.RecorderActivity;
import com.otaliastudios.cameraview.controls.Flash;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class FlashToggleClickListener implements View.OnClickListener {

    RecorderActivity activity;

    @Override
    public void onClick(View view) {

        if (activity.cameraView.f()) {
            Toast.makeText(activity, R.string.front_flash, Toast.LENGTH_SHORT).show();
        } else {
            // Any mode other than OFF, not only TORCH, switches to OFF.
            activity.cameraView.setFlash(activity.cameraView.getFlash() == Flash.OFF ?
                    Flash.TORCH : Flash.OFF);
        }
    }
}
