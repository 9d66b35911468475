// Stand-in for the Aliyun short-video SDK: AliyunIEditor, the native video editor's player (a renderer).
package com.aliyun.qupai.editor;

public interface AliyunIEditor {
    long getCurrentPlayPosition();
    long getCurrentStreamPosition();
    int seek(long position);
    boolean isPaused();
    int play();
    int pause();
    int resume();
}
