/*
 * Runnable, posted by GoogleTokenCallback after a successful response, that passes the response
 * body as a Token to MainActivity.saveToken.
 */
package app.ui.listeners;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Token;

import retrofit2.Response;

public final class GoogleTokenSaveRunnable implements Runnable {
    public final GoogleTokenCallback callback;
    public final Response response;

    public GoogleTokenSaveRunnable(GoogleTokenCallback callback, Response response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = callback.activity;
        // The raw Response type makes this cast necessary; a body of another type throws
        // ClassCastException, and a null body passes on as null.
        Token token = (Token) response.body();
        mainActivity.saveToken(token);
    }
}
