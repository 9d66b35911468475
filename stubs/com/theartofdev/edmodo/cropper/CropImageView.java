// Stand-in for Android-Image-Cropper's CropImageView (not served): the option values the app sets.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    public enum Guidelines { ON }

    public enum RequestSizeOptions { RESIZE_FIT }
}
