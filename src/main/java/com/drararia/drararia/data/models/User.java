package com.drararia.drararia.data.models;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class User {

    /**
     * Follows and unfollows made in this session, by user id. They win over the followed flag of a
     * copy fetched earlier, and are cleared on logout.
     */
    public static final Map<Integer, Boolean> FOLLOWING = new HashMap<>();

    public int id;
    public String username;
    public String name;
    public String photo;
    public String bio;
    public String email;
    public String phone;
    public String location;
    public Double latitude;
    public Double longitude;
    public boolean verified;
    public boolean business;
    /** True when this is the signed-in user. */
    public boolean me;
    /** This user blocks the signed-in user. */
    public boolean blocked;
    /** The signed-in user blocks this user. */
    public boolean blocking;
    /** The signed-in user follows this user, as the server last said. */
    public boolean followed;
    public int followersCount;
    public int followedCount;
    public int clipsCount;
    public int likesCount;
    public int viewsCount;
    public Level level;
    public String redemptionAddress;
    public String redemptionMode;
    public List<UserLink> links;

    public boolean followed() {
        Boolean changed = FOLLOWING.get(id);
        return changed != null ? changed : followed;
    }

    public void followed(boolean followed) {
        FOLLOWING.put(id, followed);
    }

    public static class Level {
        public String name;
        /** Hex colour without the leading '#'. */
        public String color;
    }

    public static class UserLink {
        public String type;
        public String url;
    }
}
