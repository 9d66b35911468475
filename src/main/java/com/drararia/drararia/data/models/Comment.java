/*
 * A comment on a clip, holding text, a sticker or both.
 */
package com.drararia.drararia.data.models;

import java.util.Date;

public class Comment {
    public int id;
    public User user;
    public String text;
    public Sticker sticker;
    public Date createdAt;
}
