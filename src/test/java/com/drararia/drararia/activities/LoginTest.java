package com.drararia.drararia.activities;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.drararia.drararia.Backend;
import com.drararia.drararia.LoggedIn;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.MessagingService;
import com.drararia.drararia.R;
import com.drararia.drararia.data.dbs.ClientDatabase;
import com.drararia.drararia.data.entities.Draft;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final StandInServer server = Backend.start();

    private static void type(Activity activity, int field, String text) {
        View view = activity.findViewById(field);
        (view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view).setText(text);
    }

    private static void click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Draining the looper after the click runs what the click posted, such as an activity
        // start or a toast.
        ShadowLooper.idleMainLooper();
    }

    /** The login screen's answer reaches the main screen, which ends logged in as the named user. */
    private static void answerMain(MainActivity main, Activity login, int requestCode, String name) throws InterruptedException {
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The result goes back under the same request code the main screen used to start the
        // login.
        main.onActivityResult(requestCode, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        // A step of 1000 moves the looper clock one second per round, so delayed posts that load
        // the user also run.
        settle(() -> main.userSession.user.getValue() != null, 1000);
        assertTrue(main.userSession.isLoggedIn());
        assertEquals(name, main.userSession.user.getValue().name);
    }

    private static <T extends Activity> T startedFrom(MainActivity main, int requestCode, Class<T> type) {
        // The request code and component must both match before the activity is built from that
        // same intent with its extras.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    private static MainActivity mainWithTermsAccepted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showLoginRequired();
        // Before the terms are accepted, the email button only shows the accept-terms toast and
        // starts nothing.
        click(main, R.id.login_email);
        assertEquals(main.getString(R.string.message_accept_terms), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.login_terms);
        return main;
    }

    @Test
    public void emailLoginWithTheCodeSentReachesTheMainScreenLoggedIn() throws Exception {
        MainActivity main = mainWithTermsAccepted();
        click(main, R.id.login_email);
        EmailLoginActivity login = startedFrom(main, MainActivity.EMAIL_LOGIN, EmailLoginActivity.class);
        TextInputLayout otp = login.findViewById(R.id.login_otp_parent);
        // The code field stays hidden until a code has been asked for.
        assertEquals(View.GONE, otp.getVisibility());

        type(login, R.id.login_email_parent, "new.user@example.org");
        click(login, R.id.resend_otp);
        settle(() -> otp.getVisibility() == View.VISIBLE, 1000);
        // a new address needs a name
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_name_parent).getVisibility());
        type(login, R.id.login_name_parent, "New User");

        String code = server.lastCode("new.user@example.org");
        // This code always differs from the one sent: 000001 when the sent code is 000000,
        // otherwise 000000.
        type(login, R.id.login_otp_parent, code.equals("000000") ? "000001" : "000000");
        click(login, R.id.submit_button);
        settle(() -> otp.getError() != null, 1000);
        // A wrong code leaves the screen open with the field's error set.
        assertEquals("The code is wrong.", otp.getError().toString());
        assertFalse(login.isFinishing());

        type(login, R.id.login_otp_parent, code);
        click(login, R.id.submit_button);
        settle(login::isFinishing, 1000);
        answerMain(main, login, MainActivity.EMAIL_LOGIN, "New User");
        assertEquals("new.user@example.org", main.userSession.user.getValue().email);
    }

    @Test
    public void phoneLoginWithTheServersCode() throws Exception {
        MainActivity main = mainWithTermsAccepted();
        click(main, R.id.login_phone);
        PhoneLoginServerActivity login = startedFrom(main, MainActivity.PHONE_LOGIN, PhoneLoginServerActivity.class);
        type(login, R.id.email_layout, "9876500001");
        click(login, R.id.resend_otp);
        settle(() -> login.findViewById(R.id.otp).getVisibility() == View.VISIBLE, 1000);
        type(login, R.id.name_layout, "Phone User");
        type(login, R.id.otp, server.lastCode("919876500001"));
        click(login, R.id.submit);
        settle(login::isFinishing, 1000);
        answerMain(main, login, MainActivity.PHONE_LOGIN, "Phone User");
    }

    @Test
    public void phoneLoginThroughFirebaseChecksTheCodeItSent() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This path is built directly rather than from the main screen, so there is no terms step.
        // The code field is visible straight after the click's looper drain.
        PhoneLoginFirebaseActivity login = Robolectric.buildActivity(PhoneLoginFirebaseActivity.class).setup().get();
        type(login, R.id.email_layout, "9876500002");
        click(login, R.id.resend_otp);
        assertEquals(View.VISIBLE, login.findViewById(R.id.otp).getVisibility());
        EditText otp = login.findViewById(R.id.otp);

        // An empty code gives the empty-code error.
        click(login, R.id.submit);
        assertEquals(login.getString(R.string.error_otp_empty), otp.getError().toString());
        // The code is stored under the full number, +91 followed by the typed digits.
        String code = PhoneAuthProvider.lastCode("+919876500002");
        type(login, R.id.otp, code.equals("000000") ? "000001" : "000000");
        click(login, R.id.submit);
        assertEquals(login.getString(R.string.error_otp_invalid), otp.getError().toString());

        type(login, R.id.otp, code);
        click(login, R.id.submit);
        settle(login::isFinishing, 1000);
        // No name is typed on this path, so the user's name is expected to be null.
        answerMain(main, login, MainActivity.PHONE_LOGIN, null);
    }

    @Test
    public void facebookLoginEndsInAServerSession() throws Exception {
        MainActivity main = mainWithTermsAccepted();
        click(main, R.id.login_facebook);
        // The value of LoginClient.i() must equal the request code that Facebook's activity was
        // started with, and the same value hands the result back.
        answerMain(main, startedFrom(main, com.facebook.login.LoginClient.i(), com.facebook.FacebookActivity.class), com.facebook.login.LoginClient.i(), null);
    }

    @Test
    public void googleLoginEndsInAServerSession() throws Exception {
        MainActivity main = mainWithTermsAccepted();
        click(main, R.id.login_google);
        answerMain(main, startedFrom(main, MainActivity.GOOGLE_LOGIN, com.google.android.gms.auth.api.signin.internal.SignInHubActivity.class), MainActivity.GOOGLE_LOGIN, null);
    }

    @Test
    public void aLoginRegistersThePushDeviceAndANewTokenUpdatesIt() throws Exception {
        MainActivity main = mainWithTermsAccepted();
        click(main, R.id.login_google);
        answerMain(main, startedFrom(main, MainActivity.GOOGLE_LOGIN, com.google.android.gms.auth.api.signin.internal.SignInHubActivity.class), MainActivity.GOOGLE_LOGIN, null);
        // The test waits for fcm_token_synced_at to be stored before it reads the device_id kept
        // in the same preferences.
        settle(() -> j.x.a.a.b.i.Preferences.preferences.contains("fcm_token_synced_at"));
        int id = j.x.a.a.b.i.Preferences.preferences.getInt("device_id", 0);
        // The device with the stored id must carry the current push token and the logged-in user's
        // id.
        JsonObject device = server.list("devices").stream().filter(d -> d.get("id").getAsInt() == id).findFirst().get();
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), device.get("pushToken").getAsString());
        assertEquals(main.userSession.user.getValue().id, device.get("user").getAsInt());

        // Counting devices before the refresh shows that the new token updates the existing device
        // instead of adding one.
        int devices = server.list("devices").size();
        Robolectric.setupService(MessagingService.class).onNewToken("refreshed-token");
        settle(() -> device.get("pushToken").getAsString().equals("refreshed-token"));
        assertEquals(devices, server.list("devices").size());
    }

    @Test
    public void logoutForgetsTheSessionAndTheDrafts() throws Exception {
        // The token is stored before MainActivity starts, so the main screen loads the user by
        // itself.
        LoggedIn.as("leaving@example.org", "Leaving");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(() -> main.userSession.user.getValue() != null, 1000);
        ClientDatabase database = MainApplication.providerRegistry.get(ClientDatabase.class);
        // A draft and a liked clip give logout something to clear.
        database.draftDao().insert(new Draft());
        Clip.LIKED.put(1, true);

        main.logout();
        // One drain of the main looper lets what logout posted run before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(main.userSession.isLoggedIn());
        assertNull(main.userSession.user.getValue());
        assertTrue(Clip.LIKED.isEmpty());
        assertFalse(database.query(new SimpleSQLiteQuery("SELECT * FROM drafts")).moveToFirst());
    }
}
