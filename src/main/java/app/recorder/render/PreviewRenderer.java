package app.recorder.render;

import android.graphics.SurfaceTexture;

import com.aliyun.record.NativeRecorder;
import com.qu.preview.callback.OnTextureIdCallBack;

import app.events.RecorderContext;
import app.recorder.timing.FrameTimer;
import app.recorder.timing.FrameTimerImpl;
import app.recorder.timing.NoOpFrameTimer;

/**
 * 预览渲染，封装对 NativeRecorder 的显示尺寸、帧推送、美颜等级和叠加视图调用。
 */
public class PreviewRenderer {

    /** NativeRecorder 引用 */
    public NativeRecorder recorder;

    // 渲染状态
    public int frameWidth;
    public int frameHeight;
    public float scale;
    public int displayWidth = 1;
    public int displayHeight = 1;
    public int textureId;
    public volatile SurfaceTexture surfaceTexture;
    /**
     * release only tears down native state when this is 2, and it always sets it back to 1.
     */
    public short state = 1;
    public boolean frameDirty = false;
    public int beautyLevel = 0;

    // 回调
    public OnTextureIdCallBack textureIdCallback;

    // 性能计时器
    public FrameTimer renderTimer = new FrameTimerImpl();
    public FrameTimer uploadTimer = new FrameTimerImpl();
    public FrameTimer drawTimer = new FrameTimerImpl();
    public FrameTimer swapTimer = new FrameTimerImpl();
    public FrameTimer beautyTimer = new NoOpFrameTimer();

    /**
     * 构造 PreviewRenderer。
     *
     * @param recorderContext 录制器上下文（未使用）
     * @param recorder NativeRecorder 实例
     */
    public PreviewRenderer(RecorderContext recorderContext, NativeRecorder recorder) {
        this.recorder = recorder;
    }

    /**
     * 停止所有计时器。
     */
    public void stopTimers() {
        // Each stop() computes that timer's averages; a timer that was never started ignores it.
        // beautyTimer is not included.
        renderTimer.stop();
        uploadTimer.stop();
        drawTimer.stop();
        swapTimer.stop();
    }

    /**
     * 设置显示尺寸。
     *
     * @param width  显示宽度
     * @param height 显示高度
     * @return 0 成功，-20003002 参数无效
     */
    public int setDisplaySize(int width, int height) {
        // Sizes are stored even while recorder.a is 0, and 0 is returned in that case too.
        synchronized (this) {
            if (width > 0 && height > 0) {
                this.displayWidth = width;
                this.displayHeight = height;
                if (recorder.a != 0) {
                    recorder.setDisplaySize(recorder.a, width, height);
                }
                return 0;
            } else {
                // Nothing is stored when either dimension is 0 or negative.
                return -20003002;
            }
        }
    }

    /**
     * 纹理帧到达处理。
     * 每帧到达时调用，处理 dirty 标志并推送纹理到 recorder。
     *
     * @param scale  纹理缩放因子
     * @param width  纹理宽度
     * @param height 纹理高度
     */
    public void renderFrame(float scale, int width, int height) {
        // A frame with a non-positive width, height or scale is dropped entirely, and no timer is
        // touched.
        if ((width > 0) & (scale > 0) & (height > 0)) {
            this.scale = scale;
            this.frameWidth = width;
            this.frameHeight = height;
            renderTimer.beginFrame();
            // Read before taking the lock, so the push uses the id as it was at frame start.
            int currentTextureId = this.textureId;
            synchronized (this) {
                if (frameDirty) {
                    frameDirty = false;
                }
                // textureTimeStamp in microseconds
                long timestamp = System.currentTimeMillis() * 1000;
                // uploadTimer covers only the native push, while renderTimer spans the whole
                // frame.
                uploadTimer.beginFrame();
                if (recorder.a != 0) {
                    recorder.frameAvailable(recorder.a, currentTextureId, timestamp);
                }
                uploadTimer.endFrame();
            }
            renderTimer.endFrame();
        }
    }

    /**
     * 将纹理 surface 附加到 recorder。
     *
     * @param width       surface 宽度
     * @param height      surface 高度
     * @param orientation 方向
     * @return 0 成功，-20003002 参数无效
     */
    public int setCaptureSurface(int width, int height, int orientation) {
        // Returns 0 even when recorder.a is 0 and nothing is attached.
        synchronized (this) {
            if (width > 0 && height > 0) {
                SurfaceTexture surfaceTexture = this.surfaceTexture;
                if (recorder.a != 0) {
                    recorder.setCaptureSurface(recorder.a, surfaceTexture, width, height, orientation);
                }
            } else {
                return -20003002;
            }
        }
        return 0;
    }

    /**
     * 设置美颜等级。
     *
     * @param level 美颜等级
     * @return 0 成功
     */
    public int setBeautyLevel(int level) {
        // No range check is done. The level is kept even when it cannot be pushed yet.
        this.beautyLevel = level;
        if (recorder.a != 0) {
            recorder.setBeautyLevel(recorder.a, beautyLevel);
        }
        return 0;
    }

    /**
     * 添加 GIF 或图片视图。
     *
     * @param path      图片路径
     * @param flag      标记
     * @param anchorX   锚点 X
     * @param anchorY   锚点 Y
     * @param x         X 坐标
     * @param y         Y 坐标
     * @param alpha      透明度
     * @param loop      是否循环
     * @param duration  显示时长
     * @param viewType  view 类型
     * @return viewId，recorder 未创建时为 -1
     */
    public int addGifView(String path, int flag, float anchorX, float anchorY, float x, float y, float alpha, boolean loop, long duration, int viewType) {
        // -1 tells the caller no view was created.
        if (recorder.a != 0) {
            return recorder.addGifView(recorder.a, path, flag, anchorX, anchorY, x, y, alpha, loop, duration, viewType);
        } else {
            return -1;
        }
    }

    /**
     * 删除叠加视图。
     *
     * @param viewId 视图 ID
     */
    public void deleteView(int viewId) {
        if (recorder.a != 0) {
            recorder.deleteView(recorder.a, viewId);
        }
    }

    /**
     * 释放 PreviewRenderer 资源。
     *
     * @return 0
     */
    public int release() {
        // The display is cleared first. recorder.a is then zeroed under the same lock that
        // setDisplaySize, renderFrame and setCaptureSurface take, so those never pass a value that
        // was just released.
        if (state == 2) {
            recorder.setDisplay(null);
            synchronized (this) {
                if (recorder.a != 0) {
                    NativeRecorder.release(recorder.a);
                    recorder.a = 0;
                }
            }
            surfaceTexture.release();
        }
        // Reset on every call, whatever the state was, and 0 is always returned.
        this.state = 1;
        this.surfaceTexture = null;
        return 0;
    }

}
