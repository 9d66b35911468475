package com.drararia.drararia.data.models;

public class Gift {
    public Item item;
}
