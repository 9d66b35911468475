// Stand-in for CameraView's SharpnessFilter; e is its sharpness (minified field name).
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.BaseFilter;

public class SharpnessFilter extends BaseFilter {
    public float e = 0.5f;

    @Override
    public String getFragmentShader() {
        return "SHARPNESS " + e;
    }
}
