/*
 * A named group of stickers, known to the app by its id.
 */
package com.drararia.drararia.data.models;

public class StickerSection {
    public int id;
    public String name;
}
