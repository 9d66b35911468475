package com.drararia.drararia.data.models;

import java.util.Date;

public class Article {
    public int id;
    public String title;
    public String snippet;
    public String source;
    public String image;
    public String link;
    public Date publishedAt;
    /** The row is an ad slot, not an article. */
    public boolean ad;
}
