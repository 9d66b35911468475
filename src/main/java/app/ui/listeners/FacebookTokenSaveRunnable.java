package app.ui.listeners;

import com.drararia.drararia.data.models.Token;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import retrofit2.Response;

@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
@AllArgsConstructor
public final class FacebookTokenSaveRunnable implements Runnable {

    FacebookTokenCallback callback;

    Response<Token> result;

    @Override
    public void run() {

        // Passes result.body(), as it stands, to the activity reached through callback.
        callback.activity.saveToken(result.body());
    }
}
