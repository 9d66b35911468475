/*
 * Sends a logged-in user from the main screen to home through the navigation graph. A user without
 * a session gets the activity's login-required prompt instead and stays put.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class LoginGateClickListener implements View.OnClickListener {

    MainActivity activity;

    NavController navController;

    @Override
    public void onClick(View view) {

        if (activity.userSession.isLoggedIn()) {
            // ActionOnlyNavDirections carries only the action id, with no arguments.
            navController.navigate(new ActionOnlyNavDirections(R.id.actionMainToHome));
        } else {
            activity.showLoginRequired();
        }
    }
}
