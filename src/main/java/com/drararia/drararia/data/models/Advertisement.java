package com.drararia.drararia.data.models;

/**
 * An ad placement from the server: the ad network, the screen (location) and format (type) it
 * fills, the network's ad unit id and, for ads placed between items, how many items come between
 * two ads.
 */
public class Advertisement {
    public int id;
    public String network;
    public String location;
    public String type;
    public String unit;
    public Integer interval;

    public int getInterval() {
        return interval == null ? 0 : interval;
    }
}
