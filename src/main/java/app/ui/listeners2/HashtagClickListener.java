/*
 * Click handler built per hashtag row. It packs the hashtag name into a one-element list under the
 * "hashtags" key and asks MainActivity to open clips with a '#' title. For example, the name
 * travel gives the title "#travel".
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Hashtag;

import java.util.ArrayList;

/**
 * Opens the clips of the hashtag bound at construction.
 */
public final class HashtagClickListener implements View.OnClickListener {
    /**
     * Only used to reach the hosting fragment, whose activity must be a MainActivity or the cast
     * throws.
     */
    public final HashtagListFragment.HashtagAdapter owner;
    public final Hashtag hashtag;

    public HashtagClickListener(HashtagListFragment.HashtagAdapter owner, Hashtag hashtag) {
        this.owner = owner;
        this.hashtag = hashtag;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> hashtags = new ArrayList<>();
        hashtags.add(hashtag.name);
        Bundle params = new Bundle();
        params.putStringArrayList("hashtags", hashtags);
        ((MainActivity) owner.fragment.requireActivity()).openClips("#" + hashtag.name, params);
    }
}
