package com.drararia.drararia;

import com.google.gson.JsonObject;

import java.util.List;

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

    /**
     * Adds sections named "Extra i" to the server's list of a kind (clip_sections, article_sections) until it holds
     * count; returns the added ones, which clear() takes away again.
     */
    public static List<JsonObject> addSections(String kind, int count) {
        List<JsonObject> stored = start().list(kind);
        int seeded = stored.size();
        for (int i = seeded; i < count; i++) {
            JsonObject section = new JsonObject();
            section.addProperty("id", 100 + i);
            section.addProperty("name", "Extra " + i);
            stored.add(section);
        }
        return stored.subList(seeded, stored.size());
    }
}
