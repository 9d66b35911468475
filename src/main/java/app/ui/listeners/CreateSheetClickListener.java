/*
 * Click handler for the create button: a logged-in user gets the activity's create bottom sheet
 * expanded, and anyone else gets the activity's login prompt.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;

import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CreateSheetClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final NavController navController;

    public CreateSheetClickListener(MainActivity activity, NavController navController) {
        this.activity = activity;
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        // Only a logged-in session opens the create sheet. Otherwise the login prompt runs.
        if (activity.userSession.isLoggedIn()) {
            // createSheet is read from the activity at click time, so the handler always acts on
            // whichever sheet the activity currently holds.
            activity.createSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            activity.showLoginRequired();
        }
    }
}
