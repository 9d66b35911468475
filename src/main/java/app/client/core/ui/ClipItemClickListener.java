/*
 * Each clip tile of a discover row gets its own listener holding that tile's clip. A tap reaches
 * MainActivity through the adapter's fragment and opens the clip by its id.
 */
package app.client.core.ui;

import android.os.Bundle;
import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.fragments.DiscoverFragment;

/**
 * Opens the tapped clip of a discover row through MainActivity.
 */
public final class ClipItemClickListener implements View.OnClickListener {
    public final DiscoverFragment.ClipAdapter owner;
    public final Clip clip;

    public ClipItemClickListener(DiscoverFragment.ClipAdapter owner, Clip clip) {
        this.owner = owner;
        this.clip = clip;
    }

    /**
     * The fragment's activity is cast to MainActivity, so the row must be hosted there. An empty
     * Bundle is passed, not null.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) owner.fragment.requireActivity()).openClip(clip.id, new Bundle());
    }
}
