package com.drararia.drararia.data.models;

/**
 * A page to open, such as the web checkout of a credit pack.
 */
public class Redirect {
    public String url;
}
