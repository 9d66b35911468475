package app;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.drararia.drararia.R;

/**
 * Opens the chat of a thread (MessagesFragment) under a title. The last argument is unused.
 */
public class ThreadDirections implements NavDirections {
    public final String title;
    public final int thread;

    public ThreadDirections(String title, int thread, Object unused) {
        this.title = title;
        this.thread = thread;
    }

    @Override
    public int getActionId() {
        return R.id.fragment_messages;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putInt("thread", thread);
        return arguments;
    }
}
