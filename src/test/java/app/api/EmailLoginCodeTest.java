/*
 * Runs the email login against the in-process server: ask for a code, read the code the server
 * issued, then check that a wrong code gets 422 with an otp error, the right code 200, and the
 * same code a second time 422 again.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drararia.drararia.Backend;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Token;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;
import server.StandInServer;

/** The email login rule: a code is asked for, a wrong code is refused, the code sent is accepted once. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginCodeTest {

    @Test
    public void codeAskedForIsAcceptedOnceAndWrongCodeRefused() throws Exception {
        // Must come before the first registry lookup: it sets api.base.url, which the Retrofit
        // provider reads only when the registry first makes it and then keeps.
        StandInServer server = Backend.start();
        ApiService api = MainApplication.providerRegistry.get(ApiService.class);

        assertTrue(api.requestEmailOtp("alice@example.org").execute().body().exists);
        String code = server.lastCode("alice@example.org");
        // Picks a six-digit code that always differs from the issued one.
        String wrong = code.equals("000000") ? "000001" : "000000";

        Response<Token> refused = api.loginEmail("alice@example.org", wrong, null, null).execute();
        assertEquals(422, refused.code());
        assertTrue(refused.errorBody().string().contains("\"otp\""));
        assertEquals(200, api.loginEmail("alice@example.org", code, null, null).execute().code());
        assertEquals(422, api.loginEmail("alice@example.org", code, null, null).execute().code());
    }
}
