// Stand-in for CameraView's BaseFilter: the base of filters written as a fragment shader.
package com.otaliastudios.cameraview.filter;

public abstract class BaseFilter implements Filter {
}
