/*
 * Opens a tapped clip. It takes the fragment from the grid adapter and asks the hosting
 * MainActivity to open the clip by its id, passing the fragment's params.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.fragments.ClipGridFragment;

public final class ClipOpenClickListener implements View.OnClickListener {

    public final ClipGridFragment.ClipAdapter owner;
    public final Clip clip;

    public ClipOpenClickListener(ClipGridFragment.ClipAdapter owner, Clip clip) {
        this.owner = owner;
        this.clip = clip;
    }

    @Override
    public final void onClick(View v) {
        ClipGridFragment.ClipAdapter owner = this.owner;
        Clip clip = this.clip;

        ClipGridFragment fragment = owner.fragment;
        int id = clip.id;

        // The fragment must be attached to a MainActivity: requireActivity throws when it is
        // detached, and the cast throws for any other activity.
        MainActivity activity = (MainActivity) fragment.requireActivity();
        activity.openClip(id, fragment.params);

    }
}
