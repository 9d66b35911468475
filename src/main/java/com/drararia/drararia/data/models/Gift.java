package com.drararia.drararia.data.models;

/**
 * Gift items received, and how many of each.
 */
public class Gift {
    public Item item;
    public int quantity;
}
