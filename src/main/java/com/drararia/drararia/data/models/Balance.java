package com.drararia.drararia.data.models;

/**
 * The credits in the logged-in user's wallet.
 */
public class Balance {
    public int balance;
}
