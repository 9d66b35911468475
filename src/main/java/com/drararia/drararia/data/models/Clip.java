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
    public int likesCount;
}
