/*
 * Passes a sticker, its id and image, as a Parcelable.
 */
package com.drararia.drararia.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Sticker implements Parcelable {

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel in) {
            // Reads id then image, the same order writeToParcel writes them.
            Sticker sticker = new Sticker();
            sticker.id = in.readInt();
            sticker.image = in.readString();
            return sticker;
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };

    public int id;
    public String image;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(image);
    }
}
