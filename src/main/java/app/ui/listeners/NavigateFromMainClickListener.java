/*
 * Navigates from the main destination to the connect destination on any click, with no login check
 * and no arguments.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.drararia.drararia.R;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class NavigateFromMainClickListener implements View.OnClickListener {

    NavController navController;

    @Override
    public void onClick(View view) {

        // NavController throws if this action id isn't reachable from the current destination.
        navController.navigate(
                new ActionOnlyNavDirections(R.id.actionMainToConnect)
        );
    }
}
