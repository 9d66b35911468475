// Stand-in for CameraView's Filters: the library's filters the app picks, by name. Those the app
// sets a parameter on have their own class; the others are kept by name only.
package com.otaliastudios.cameraview.filter;

import com.otaliastudios.cameraview.filters.BrightnessFilter;
import com.otaliastudios.cameraview.filters.GammaFilter;
import com.otaliastudios.cameraview.filters.SharpnessFilter;

public enum Filters {
    NONE, BRIGHTNESS, GAMMA, GRAYSCALE, INVERT_COLORS, POSTERIZE, SEPIA, SHARPNESS, VIGNETTE;

    public Filter newInstance() {
        switch (this) {
            case BRIGHTNESS:
                return new BrightnessFilter();
            case GAMMA:
                return new GammaFilter();
            case SHARPNESS:
                return new SharpnessFilter();
            default:
                return new SimpleFilter(name());
        }
    }
}
