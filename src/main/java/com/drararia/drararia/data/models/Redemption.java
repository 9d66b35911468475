package com.drararia.drararia.data.models;

/**
 * Redeemed gifts: the credits they are worth and how far their payout has come.
 */
public class Redemption {
    public int id;
    public int amount;
    public String status;
}
