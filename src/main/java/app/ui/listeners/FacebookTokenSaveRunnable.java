package app.ui.listeners;

import com.drararia.drararia.data.models.Token;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import retrofit2.Response;

@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
@AllArgsConstructor
public final class FacebookTokenSaveRunnable implements Runnable {

    FacebookTokenCallback holder;

    Response<Token> result;

    @Override
    public void run() {

        // Passes result.body(), as it stands, to the activity reached through holder.
        holder.activity.saveToken(result.body());
    }
}
