package app.recorder.core;

/**
 * 录制器事件监听接口
 */
public interface RecorderListener {
}
