package app;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.drararia.drararia.R;

/**
 * Goes to the edit screen of a clip (EditClipFragment), the clip given by its id; extra arguments,
 * when given, go along.
 */
public class EditClipDirections implements NavDirections {
    public final int clip;
    public final Bundle extras;

    public EditClipDirections(int clip, Bundle extras) {
        this.clip = clip;
        this.extras = extras;
    }

    @Override
    public int getActionId() {
        return R.id.action_edit_clip;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = extras == null ? new Bundle() : new Bundle(extras);
        arguments.putInt("clip", clip);
        return arguments;
    }
}
