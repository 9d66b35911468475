package com.drararia.drararia.data.models;

public class Redemption {
    public int id;
}
