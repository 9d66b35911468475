/*
 * On click, sends a follow request for the user through the API service, with
 * FollowResponseCallback receiving the result, then marks the user as followed and hides the
 * button without waiting for the server.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.activities.SuggestionsActivity;
import com.drararia.drararia.data.models.User;

import java.util.Objects;

import app.api.ApiService;

public final class FollowClickListener implements View.OnClickListener {
    public final SuggestionsActivity.SuggestionsAdapter adapter;
    public final User user;

    public FollowClickListener(SuggestionsActivity.SuggestionsAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        SuggestionsActivity suggestionsActivity = adapter.activity;
        int userId = user.id;
        Objects.requireNonNull(suggestionsActivity);
        MainApplication.providerRegistry.get(ApiService.class).followUser(userId).enqueue(new FollowResponseCallback(suggestionsActivity));
        // The local model is updated right after enqueueing, so the list shows the follow before
        // the server answers.
        user.followed(true);
        // GONE, so the button also gives up its layout space.
        view.setVisibility(View.GONE);
    }
}
