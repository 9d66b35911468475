// Stand-in for CameraView's GammaFilter; e is its gamma (minified field name).
package com.otaliastudios.cameraview.filters;

import com.otaliastudios.cameraview.filter.BaseFilter;

public class GammaFilter extends BaseFilter {
    public float e = 2.0f;

    @Override
    public String getFragmentShader() {
        return "GAMMA " + e;
    }
}
