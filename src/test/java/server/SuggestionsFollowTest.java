package server;

import static com.drararia.drararia.fragments.DiscoverSearchTest.settle;
import static com.drararia.drararia.fragments.DiscoverSearchTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drararia.drararia.Backend;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.SuggestionsActivity;
import com.drararia.drararia.data.models.User;

import j.q.a.c.r_2;

import okhttp3.Call;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Suggestions list the users to follow, and following one follows them on the server. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsFollowTest {

    /**
     * Logs the app in as the user: a server token, stored where the app looks for it. Until the app
     * sends the stored token itself, the HTTP client made here adds it.
     */
    private static void logIn(StandInServer server, int userId) {
        String token = "suggestions-test-" + userId;
        server.tokens.put(token, userId);
        j.x.a.a.b.i.b.W("server_token", token);
        Context context = RuntimeEnvironment.getApplication();
        MainApplication.providerRegistry.b.put(r_2.class.getName(), services -> new r_2() {
            @Override
            public Call newCall(Request request) {
                return super.newCall(request.newBuilder().header("Authorization", "Bearer " + token).build());
            }
        });
        new j.r.a.z.k_2(context).a(MainApplication.providerRegistry);
        new j.r.a.z.i_2(context).a(MainApplication.providerRegistry);
    }

    @Test
    public void suggestionsListUsersNotFollowedAndFollowingOneFollowsThemOnTheServer() throws Exception {
        StandInServer server = Backend.start();
        // alice follows bob already: carol is the one suggested
        logIn(server, 1);
        SuggestionsActivity activity = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.suggestions_list);
        settle(() -> texts(list).contains("@carol"));
        assertFalse(texts(list).contains("@bob"));
        assertFalse(texts(list).contains("@alice"));

        View follow = list.getChildAt(0).findViewById(R.id.follow_btn);
        follow.performClick();
        assertEquals(View.GONE, follow.getVisibility());
        settle(() -> server.relations.contains("follow:1:3"));
        server.relations.remove("follow:1:3");
        User.FOLLOWING.remove(3);

        activity.findViewById(R.id.header_next).performClick();
        assertTrue(activity.isFinishing());
    }
}
