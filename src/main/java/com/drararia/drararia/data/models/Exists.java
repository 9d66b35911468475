package com.drararia.drararia.data.models;

/**
 * Answer to a login code request: whether an account already has that email or phone.
 */
public class Exists {
    public boolean exists;
}
