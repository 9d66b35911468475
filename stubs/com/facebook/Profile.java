// Stand-in for the Facebook SDK's Profile.
package com.facebook;

public class Profile {
    static Profile current;

    /** setCurrentProfile(profile) */
    public static void b(Profile profile) {
        current = profile;
    }
}
