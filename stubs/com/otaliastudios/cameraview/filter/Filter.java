// Stand-in for CameraView's Filter: what the preview is drawn through (the stand-in draws nothing).
package com.otaliastudios.cameraview.filter;

public interface Filter {
    /** The GLSL fragment shader that draws a frame (sampler sTexture, varying vTextureCoord). */
    String getFragmentShader();
}
