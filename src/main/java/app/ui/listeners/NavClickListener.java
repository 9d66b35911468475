package app.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;

import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class NavClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final NavController navController;

    public NavClickListener(MainActivity activity2, NavController navController2) {
        this.activity = activity2;
        this.navController = navController2;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        NavController navController2 = this.navController;
        // Only a logged-in session opens the create sheet. Otherwise the login prompt runs.
        if (mainActivity.userSession.isLoggedIn()) {
            mainActivity.createSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mainActivity.showLoginRequired();
        }
    }
}
