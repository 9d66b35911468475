// Stand-in for Facebook Login's DefaultAudience.
package com.facebook.login;

public enum DefaultAudience {
    FRIENDS
}
