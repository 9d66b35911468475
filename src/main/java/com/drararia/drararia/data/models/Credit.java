package com.drararia.drararia.data.models;

/**
 * A pack of credits on sale.
 */
public class Credit {
    public int id;
    public String title;
    public String price;
    public int value;
    public String playStoreProductId;
}
