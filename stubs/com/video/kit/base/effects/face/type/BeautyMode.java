// Stand-in for the Aliyun short-video SDK's beauty kit: BeautyMode.
package com.video.kit.base.effects.face.type;

public enum BeautyMode {
    Advanced
}
