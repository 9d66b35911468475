/*
 * Logs in through MainActivity.saveToken, checks that this starts SuggestionsActivity, and builds
 * that activity from the same intent. Its list is read through texts, waiting with settle for
 * "@carol" and then checking that "@bob" and "@alice" are absent. Clicking the first row's follow
 * button must hide that button and lead the server to record "follow:1:3". Afterwards the header's
 * next button must finish the screen.
 */
package server;

import static com.drararia.drararia.Settle.settle;
import static com.drararia.drararia.fragments.DiscoverSearchTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drararia.drararia.Backend;
import com.drararia.drararia.LoggedIn;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.activities.SuggestionsActivity;
import com.drararia.drararia.data.models.Token;
import com.drararia.drararia.data.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A login ends on the suggestions, which list the users to follow; following one follows them on the server. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsFollowTest {

    @Test
    public void suggestionsListUsersNotFollowedAndFollowingOneFollowsThemOnTheServer() throws Exception {
        StandInServer server = Backend.start();
        // alice follows bob already: carol is the one suggested
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Token token = new Token();
        token.token = LoggedIn.as("alice@example.org", null);
        main.saveToken(token);
        // Robolectric records started activities instead of launching them, so the intent is read
        // back here and passed to buildActivity.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SuggestionsActivity.class.getName(), started.getComponent().getClassName());
        SuggestionsActivity activity = Robolectric.buildActivity(SuggestionsActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.suggestions_list);
        settle(() -> texts(list).contains("@carol"));
        assertFalse(texts(list).contains("@bob"));
        assertFalse(texts(list).contains("@alice"));

        // Only the first row is clicked, so the relation awaited below belongs to that row's user.
        View follow = list.getChildAt(0).findViewById(R.id.follow_btn);
        follow.performClick();
        // The button must hide as soon as it is clicked, while the server's record is only awaited
        // afterwards through settle.
        assertEquals(View.GONE, follow.getVisibility());
        settle(() -> server.relations.contains("follow:1:3"));
        // Takes the click's follow back out of server.relations and User.FOLLOWING.
        server.relations.remove("follow:1:3");
        User.FOLLOWING.remove(3);

        activity.findViewById(R.id.header_next).performClick();
        assertTrue(activity.isFinishing());
    }
}
