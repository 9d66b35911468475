package com.drararia.drararia.data.models;

import java.util.Date;

/**
 * Something another user did that concerns the signed-in user: a follow, a like or comment on a
 * clip, a message, a gift.
 */
public class Notification {
    public String id;
    /** Who did it. */
    public User user;
    public String type;
    /** The clip it concerns, if any. */
    public Integer clip;
    public Date createdAt;
}
