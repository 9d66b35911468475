/*
 * Handles a tap on a challenge image by asking MainActivity to open the clip list for that
 * challenge's hashtag.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Challenge;

import java.util.ArrayList;

/**
 * Opens the clips of the tapped challenge's hashtag.
 */
public final class ChallengeImageClickListener implements View.OnClickListener {
    public final ChallengeImageFragment fragment;

    public ChallengeImageClickListener(ChallengeImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Challenge challenge = fragment.challenge;
        // The list holds the hashtag without '#', while the title gets '#' in front; for example,
        // hashtag dance gives title #dance and the list [dance].
        ArrayList<String> hashtags = new ArrayList<>();
        hashtags.add(challenge.hashtag);
        Bundle params = new Bundle();
        params.putStringArrayList("hashtags", hashtags);
        ((MainActivity) fragment.requireActivity()).openClips("#" + challenge.hashtag, params);
    }
}
