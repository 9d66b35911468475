package app.ui.listeners;

import com.drararia.drararia.data.models.Token;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import u.a0;

@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
@AllArgsConstructor
public final class TokenSaveRunnable implements Runnable {

    TokenCallback holder;

    a0<Token> result;

    @Override
    public void run() {

        // Passes result.b, as it stands, to the activity reached through holder.
        holder.activity.saveToken(result.b);
    }
}
