package app.ui.listeners;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Token;

/**
 * On a successful, non-null response, hands it to TokenSaveRunnable2 on the activity's handler.
 * Failures are ignored.
 */
public class TokenRetryCallback implements u.f_2<Token> {
    public final MainActivity activity;

    public TokenRetryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(u.d<Token> call, u.a0<Token> response) {
        if (response != null && response.b()) {
            activity.handler.post(new TokenSaveRunnable2(this, response));
        }
    }

    @Override
    public void a(u.d<Token> call, Throwable t) {}
}
