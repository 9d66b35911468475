package com.drararia.drararia.data.models;

public class Hashtag {
    public String name;
    /** How many clips carry it. */
    public int clips;
}
