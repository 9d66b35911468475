package com.drararia.drararia.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Handed to the recorder as an intent extra.
 */
public class Song implements Parcelable {

    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song();
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    public String title;
    public String cover;
    /** In seconds. */
    public int duration;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
