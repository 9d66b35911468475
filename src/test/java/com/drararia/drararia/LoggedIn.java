package com.drararia.drararia;

import app.api.ApiService;

import com.drararia.drararia.data.models.Token;

import java.io.IOException;

import server.StandInServer;

/**
 * Logs a test in as the app's login screens do: an account on the server stand-in for the email
 * (made on its first login), its token stored where MainActivity.saveToken keeps it. Later calls
 * carry it, and a MainActivity started afterwards loads the user into userSession.user.
 */
public final class LoggedIn {

    public static String as(String email, String name) throws IOException {
        StandInServer server = Backend.start();
        ApiService api = MainApplication.providerRegistry.get(ApiService.class);
        api.requestEmailOtp(email).execute();
        Token token = api.loginEmail(email, server.lastCode(email), name, null).execute().body();
        j.x.a.a.b.i.Preferences.putString("server_token", token.token);
        return token.token;
    }
}
