/*
 * A named group of songs, known to the app by its id.
 */
package com.drararia.drararia.data.models;

public class SongSection {
    public int id;
    public String name;
}
