// Stand-in for CameraView's SimpleFilter: a filter made of a given fragment shader.
package com.otaliastudios.cameraview.filter;

public class SimpleFilter extends BaseFilter {
    private final String fragmentShader;

    public SimpleFilter(String fragmentShader) {
        this.fragmentShader = fragmentShader;
    }

    @Override
    public String getFragmentShader() {
        return fragmentShader;
    }
}
