package com.drararia.drararia.data.models;

/**
 * Minimal, only so that ApiService compiles; the full model comes with the ads work (branch start).
 */
public class Advertisement {
    public String unit;
}
