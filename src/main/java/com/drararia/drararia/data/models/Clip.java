package com.drararia.drararia.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Clip {

    /** Likes and unlikes made in this session, by clip id; cleared on logout. */
    public static final Map<Integer, Boolean> LIKED = new HashMap<>();

    public int id;
    public User user;
    public String video;
    public String screenshot;
    public String preview;
    public String description;
    public String language;
    public String location;
    public Double latitude;
    public Double longitude;
    @SerializedName("private")
    public boolean _private;
    /** Comments are allowed. */
    public boolean comments;
    /** Duets are allowed. */
    public boolean duet;
    public boolean approved;
    public String ctaLabel;
    public String ctaLink;
    /** The song the clip was made to, if any. */
    public Song song;
    public int likesCount;
    /** The signed-in user likes this clip, as the server last said. */
    public boolean liked;
    /** The signed-in user saved this clip. */
    public boolean saved;

    public boolean liked() {
        Boolean changed = LIKED.get(id);
        return changed != null ? changed : liked;
    }

    /** The like count, with the signed-in user's like or unlike of this session. */
    public int likes() {
        return likesCount + (liked() == liked ? 0 : liked() ? 1 : -1);
    }
}
