/*
 * Navigates from the home destination to the connect destination on any click, with no login check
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

@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
@AllArgsConstructor
public final class NavigateFromHomeClickListener implements View.OnClickListener {

    NavController navController;

    @Override
    public void onClick(View v) {

        // NavController throws if this action id isn't reachable from the current destination.
        navController.navigate(
                new ActionOnlyNavDirections(R.id.actionHomeToConnect)
        );
    }
}
