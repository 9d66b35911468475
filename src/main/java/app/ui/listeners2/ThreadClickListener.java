/*
 * Opens a message thread when its row is clicked. The thread's id and a title made of '@' plus the
 * thread user's username go into ThreadDirections, and the hosting MainActivity's NavController
 * navigates to it.
 */
package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.ThreadsFragment;

import java.util.Objects;

import app.ThreadDirections;

public final class ThreadClickListener implements View.OnClickListener {

    public final ThreadsFragment.ThreadsAdapter adapter;
    public final com.drararia.drararia.data.models.Thread thread;

    public ThreadClickListener(final ThreadsFragment.ThreadsAdapter adapter,
                                      final com.drararia.drararia.data.models.Thread thread) {
        this.adapter = adapter;
        this.thread = thread;
    }

    @Override
    public final void onClick(View view) {
        ThreadsFragment.ThreadsAdapter adapter = this.adapter;
        com.drararia.drararia.data.models.Thread thread = this.thread;
        Fragment fragment = adapter.fragment;
        // The fragment must be attached, since requireActivity throws otherwise.
        MainActivity activity = (MainActivity) fragment.requireActivity();
        // For a thread whose user is named x, the screen title is "@x".
        String title = '@' + thread.user.username;
        int threadId = thread.id;
        Objects.requireNonNull(activity);
        ThreadDirections directions = new ThreadDirections(title, threadId, null);
        activity.getNavController().navigate(directions);
    }
}
