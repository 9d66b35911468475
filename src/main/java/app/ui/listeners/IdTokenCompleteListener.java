/*
 * Takes the result of the Firebase ID token request. On success it sends that token and the view
 * model's referrer to the server's loginFirebase call, and PhoneLoginFirebaseCallback receives the
 * answer. On failure it calls a() on the activity's progressDialog and shows a short api_failed
 * toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.api.ApiService;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.PhoneLoginFirebaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

/**
 * Logs in on the server with the Firebase ID token of the phone number just signed in.
 */
public final class IdTokenCompleteListener implements OnCompleteListener<GetTokenResult> {
    public final PhoneLoginFirebaseActivity activity;
    public final Task authTask;

    public IdTokenCompleteListener(PhoneLoginFirebaseActivity activity, Task authTask) {
        this.activity = activity;
        this.authTask = authTask;
    }

    @Override
    public void onComplete(Task<GetTokenResult> task) {
        if (task.isSuccessful()) {
            // getResult() is read only inside the success branch, so a token is never taken from a
            // failed task. The call is enqueued, so onComplete returns before the server answers.
            MainApplication.providerRegistry.get(ApiService.class).loginFirebase(task.getResult().getToken(), activity.viewModel.referrer)
                    .enqueue(new PhoneLoginFirebaseCallback(activity));
        } else {
            activity.progressDialog.a();
            Toast.makeText(activity, R.string.api_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
