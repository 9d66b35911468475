/*
 * A named group of clips, known to the app by its id.
 */
package com.drararia.drararia.data.models;

public class ClipSection {
    public int id;
    public String name;
}
