/*
 * Carries a banner challenge between screens as a Parcelable made of six strings.
 */
package com.drararia.drararia.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A challenge shown in the discover banner. image is a URL, or a drawable resource id as decimal
 * text for the built-in placeholders.
 */
public class Challenge implements Parcelable {

    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the six reads fill id, name, image,
            // hashtag, link and description in the same order writeToParcel writes them.
            return new Challenge(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };

    public String id;
    public String name;
    public String image;
    public String hashtag;
    public String link;
    public String description;

    /**
     * Any argument may be null; writeString and readString carry a null string through unchanged.
     */
    public Challenge(String id, String name, String image, String hashtag, String link, String description) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.hashtag = hashtag;
        this.link = link;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Changing this order requires the same change to the argument order in createFromParcel.
        out.writeString(id);
        out.writeString(name);
        out.writeString(image);
        out.writeString(hashtag);
        out.writeString(link);
        out.writeString(description);
    }
}
