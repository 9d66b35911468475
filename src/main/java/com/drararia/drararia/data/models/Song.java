/*
 * Carries a song to the recorder as a Parcelable, and writes and reads its six fields in one fixed
 * order.
 */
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
            // The fields are read in the same order writeToParcel writes them: id, title, artist,
            // audio, cover, duration.
            Song song = new Song();
            song.id = in.readInt();
            song.title = in.readString();
            song.artist = in.readString();
            song.audio = in.readString();
            song.cover = in.readString();
            song.duration = in.readInt();
            return song;
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    public int id;
    public String title;
    public String artist;
    /** The URL of its sound. */
    public String audio;
    public String cover;
    /** In seconds. */
    public int duration;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(title);
        out.writeString(artist);
        out.writeString(audio);
        out.writeString(cover);
        // The duration travels as an int number of seconds, so 30 seconds is written as 30.
        out.writeInt(duration);
    }
}
