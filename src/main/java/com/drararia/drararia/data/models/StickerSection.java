package com.drararia.drararia.data.models;

public class StickerSection {
    public String name;
}
