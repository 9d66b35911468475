package com.drararia.drararia.data.models;

/**
 * A gift item from the shop.
 */
public class Item {
    public int id;
    public String name;
    public int price;

    /**
     * One line of an order: an item and how many of it.
     */
    public static class CartItem {
        public int id;
        public int quantity;
    }
}
