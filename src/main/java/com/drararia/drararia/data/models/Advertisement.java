package com.drararia.drararia.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad placement from the server: the ad network, the screen (location) and format (type) it
 * fills, the network's ad unit id and, for ads placed between items, how many items come between
 * two ads. The app's own image ads (network "custom") give their image and link instead of a unit.
 */
public class Advertisement implements Parcelable {

    public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel in) {
            Advertisement advertisement = new Advertisement();
            advertisement.id = in.readInt();
            advertisement.network = in.readString();
            advertisement.location = in.readString();
            advertisement.type = in.readString();
            advertisement.unit = in.readString();
            advertisement.interval = (Integer) in.readValue(Integer.class.getClassLoader());
            advertisement.image = in.readString();
            advertisement.link = in.readString();
            return advertisement;
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

    public int id;
    public String network;
    public String location;
    public String type;
    public String unit;
    public Integer interval;
    public String image;
    public String link;

    public int getInterval() {
        return interval == null ? 0 : interval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(network);
        out.writeString(location);
        out.writeString(type);
        out.writeString(unit);
        out.writeValue(interval);
        out.writeString(image);
        out.writeString(link);
    }
}
