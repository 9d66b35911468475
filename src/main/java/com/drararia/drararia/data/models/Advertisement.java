package com.drararia.drararia.data.models;

/**
 * An ad placement from the server: the ad network, the screen and format it fills, the network's
 * ad unit id and, for ads placed between items, how many items come between two ads.
 */
public class Advertisement {
    public int id;
    public String network;
    public String screen;
    public String format;
    public String unit;
    public Integer interval;

    public int getInterval() {
        return interval == null ? 0 : interval;
    }
}
