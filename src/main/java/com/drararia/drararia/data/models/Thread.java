package com.drararia.drararia.data.models;

/**
 * A chat with one other user.
 */
public class Thread {
    public int id;
    public User user;
    public Message latest;
}
