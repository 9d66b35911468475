/*
 * One message in a chat thread, holding text, a sticker or both.
 */
package com.drararia.drararia.data.models;

import java.util.Date;

public class Message {
    public int id;
    public User user;
    public String body;
    public Sticker sticker;
    public Date createdAt;
}
