package app.ui.listeners;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Token;

/**
 * Saves the token from the response body on the main activity. The body is cast to Token.
 */
public final class TokenSaveRunnable2 implements Runnable {
    public final TokenRetryCallback owner;
    public final u.a0 response;

    public TokenSaveRunnable2(TokenRetryCallback tokenRetryCallback, u.a0 response2) {
        this.owner = tokenRetryCallback;
        this.response = response2;
    }

    @Override
    public final void run() {
        TokenRetryCallback tokenRetryCallback = this.owner;
        u.a0 response2 = this.response;
        MainActivity mainActivity = tokenRetryCallback.activity;
        Token token = (Token) response2.b;
        boolean active = MainActivity.isRunning;
        mainActivity.saveToken(token);
    }
}
