package app.ui.listeners;

import android.view.View;

import app.ui.events.LoginEvent;

import com.drararia.drararia.activities.MainActivity;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

import org.greenrobot.eventbus.EventBus;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class LoginClickListener implements View.OnClickListener {

    MainActivity activity;

    @Override
    public void onClick(View view) {

        // When logged in, the sticky LoginEvent is removed before onLoginSuccess runs; otherwise
        // only the login-required prompt shows.
        if (activity.userSession.isLoggedIn()) {
            EventBus.getDefault().removeStickyEvent(LoginEvent.class);
            activity.onLoginSuccess();
        } else {
            activity.showLoginRequired();
        }
    }
}
