// Stand-in for Android-Image-Cropper's CropImageOptions (not served): the crop's aspect ratio and the
// largest size of its output.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {

    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;
    public CropImageView.Guidelines guidelines;
    public int outputRequestWidth;
    public int outputRequestHeight;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions;

    public CropImageOptions() {
    }

    /** Fails on a ratio or a size that cannot be cropped to. */
    public void validate() {
        // Only the ratio and request size are checked, while the library's validate checks many
        // more options.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (outputRequestWidth < 0 || outputRequestHeight < 0) {
            throw new IllegalArgumentException("Cannot set request width/height value to a number < 0 ");
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only five values go into the parcel, so guidelines and outputRequestSizeOptions come
        // back null, unlike the library's options, which parcel every field.
        out.writeIntArray(new int[]{aspectRatioX, aspectRatioY, fixAspectRatio ? 1 : 0, outputRequestWidth, outputRequestHeight});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            int[] values = in.createIntArray();
            CropImageOptions options = new CropImageOptions();
            options.aspectRatioX = values[0];
            options.aspectRatioY = values[1];
            options.fixAspectRatio = values[2] == 1;
            options.outputRequestWidth = values[3];
            options.outputRequestHeight = values[4];
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
