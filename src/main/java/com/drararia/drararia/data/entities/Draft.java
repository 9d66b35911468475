/*
 * Carries a draft between screens as a Parcelable. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so a field added to one must be added at the same place in
 * the other.
 */
package com.drararia.drararia.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A clip kept on the device to upload later: a row of the drafts table.
 */
public class Draft implements Parcelable {
    public int id;
    public String video;
    public String screenshot;
    public String preview;
    public String description;
    public String language;
    public boolean isPrivate;
    public boolean hasComments;
    public boolean allowDuet;
    public String ctaLabel;
    public String ctaLink;
    public String location;
    public Double latitude;
    public Double longitude;
    public Integer songId;

    public Draft() {
    }

    /**
     * Read order must match writeToParcel field for field; one misplaced read shifts every later
     * value.
     */
    protected Draft(Parcel in) {
        id = in.readInt();
        video = in.readString();
        screenshot = in.readString();
        preview = in.readString();
        description = in.readString();
        language = in.readString();
        // Booleans travel as ints, 1 for true and 0 for false; any nonzero value reads back as
        // true.
        isPrivate = in.readInt() != 0;
        hasComments = in.readInt() != 0;
        allowDuet = in.readInt() != 0;
        ctaLabel = in.readString();
        ctaLink = in.readString();
        location = in.readString();
        // readValue pairs with writeValue so a null coordinate or song id stays null instead of
        // becoming 0.
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        songId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(video);
        out.writeString(screenshot);
        out.writeString(preview);
        out.writeString(description);
        out.writeString(language);
        // Written as 1 or 0 to match the readInt() != 0 checks on the way in.
        out.writeInt(isPrivate ? 1 : 0);
        out.writeInt(hasComments ? 1 : 0);
        out.writeInt(allowDuet ? 1 : 0);
        out.writeString(ctaLabel);
        out.writeString(ctaLink);
        out.writeString(location);
        // writeValue records the type along with the value, which lets a null Double or Integer
        // through.
        out.writeValue(latitude);
        out.writeValue(longitude);
        out.writeValue(songId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild drafts, and arrays of them, from a Parcel.
     */
    public static final Creator<Draft> CREATOR = new Creator<Draft>() {
        @Override
        public Draft createFromParcel(Parcel in) {
            return new Draft(in);
        }

        @Override
        public Draft[] newArray(int size) {
            return new Draft[size];
        }
    };
}
