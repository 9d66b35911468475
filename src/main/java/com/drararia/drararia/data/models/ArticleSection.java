/*
 * A named group of articles, known to the app by its id.
 */
package com.drararia.drararia.data.models;

public class ArticleSection {
    public int id;
    public String name;
}
