// Stand-in for Android-Image-Cropper's CropImage (not served): the result the crop screen hands back.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {

    public static class ActivityResult implements Parcelable {
        /** The cropped image. */
        public final Uri b;

        /**
         * Holds only the cropped image's Uri, unlike the library's result, which also carries the
         * original Uri, any error and the crop rectangle.
         */
        public ActivityResult(Uri uri) {
            this.b = uri;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeParcelable(b, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
