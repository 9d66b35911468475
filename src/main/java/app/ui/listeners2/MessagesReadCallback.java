package app.ui.listeners2;

import com.drararia.drararia.fragments.MessagesFragment;

import okhttp3.ResponseBody;

/**
 * Reloads the thread after a successful read call.
 */
public class MessagesReadCallback implements u.f_2<ResponseBody> {
    public final MessagesFragment fragment;

    public MessagesReadCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(u.d<ResponseBody> call, u.a0<ResponseBody> response) {
        if (response != null) {
            response.a();
        }
        // Null or unsuccessful responses do nothing.
        if (response != null && response.b()) {
            MessagesFragment fragment = this.fragment;
            int count_value = MessagesFragment.NONE;
            fragment.loadThread();
        }
    }

    /**
     * Call failures are dropped without feedback.
     */
    @Override
    public void a(u.d<ResponseBody> call, Throwable throwable) {
    }
}
