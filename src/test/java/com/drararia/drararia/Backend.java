package com.drararia.drararia;

import server.StandInServer;

/** Starts the server stand-in once per sandbox on a free port and points the app's api.base.url at it. */
public final class Backend {

    private static StandInServer server;

    public static synchronized StandInServer start() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        // each Robolectric sandbox (its own class loader) has its own server: the app points at this one's
        System.setProperty("api.base.url", "http://localhost:" + server.port() + "/");
        return server;
    }
}
