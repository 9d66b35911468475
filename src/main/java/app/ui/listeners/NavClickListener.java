package app.ui.listeners;

import android.view.View;

import androidx.navigation.NavController;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;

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
        // Only a logged-in session navigates to the create screen. Otherwise the login prompt runs
        // and navigation is skipped.
        if (mainActivity.userSession.isLoggedIn()) {
            navController2.navigate(new h.x.a(R.id.createFragment));
        } else {
            mainActivity.showLoginRequired();
        }
    }
}
