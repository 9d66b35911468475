// Stand-in for CameraView's BrightnessFilter; e is its brightness (minified field name).
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.BaseFilter;

public class BrightnessFilter extends BaseFilter {
    public float e = 2.0f;

    @Override
    public String getFragmentShader() {
        return "BRIGHTNESS " + e;
    }
}
