/*
 * Connects the SDK recorder singleton to an editor for mixed recording. The constructor fetches
 * that recorder and registers this object as its media recorder's player control. innerCallback
 * passes each recorder event to the public callback field. When a segment finishes, it pushes the
 * editor's play position, its stream position and the current speed onto three parallel stacks.
 * When a segment fails, it seeks the editor back. The stack updates run under a lock on this
 * instance. onComplete uses editor without a null check, so editor must be assigned before any
 * segment completes.
 */
package app.recorder.mix;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceView;

import com.alivc.conan.event.AlivcEventReporter;
import com.aliyun.editor.EditorCallBack;
import com.aliyun.mix.NativeMixComposer;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;

import app.events.EventSender;
import app.video.editor.ClipInfo;
import app.video.editor.EditorApi;
import app.video.editor.EditorListener;
import app.video.editor.EditorParams;
import app.exportconfig.ExportConfig;
import app.recorder.PlayerControl;
import app.recorder.RecorderInstance;
import app.media.util.AppUtils;

import java.util.Stack;

/**
 * 录制器
 */
public class MixRecorder implements EditorApi, PlayerControl {
    public Context context;
    /**
     * Only onError does anything here: it forwards to callback. The render hooks return 0 and the
     * other methods are empty.
     */
    public EditorCallBack editorCallback = new EditorCallBack() {
        @Override
        public void onEnd(int result) {
        }

        @Override
        public void onPlayProgress(long time, long timeTotal) {
        }

        /**
         * 编辑器出错回调
         *
         * @param error 错误码
         */
        @Override
        public void onError(int error) {
            if (callback != null) {
                callback.onError(error);
            }
        }

        @Override
        public int onTextureRender(int texture, int w, int h) {
            return 0;
        }

        @Override
        public int onCustomRender(int texture, int w, int h) {
            return 0;
        }

        @Override
        public void onDataReady() {
        }
    };


    /**
     * Copied from the event sender at construction; it stays 0 when the sender is null.
     */
    public long startTime;
    public int state = 0;


    /**
     * context must be non-null, because getApplicationContext is called on it.
     */
    public MixRecorder(Context context) {
        // 主线程 Handler（未保留引用）
        new Handler(Looper.getMainLooper());
        // Keeping the application context means an Activity passed in is not held for the
        // recorder's lifetime.
        this.context = context.getApplicationContext();
        // The cast throws ClassCastException if the creator returns some other implementation.
        recorder = (RecorderInstance) AliyunRecorderCreator.getRecorderInstance(this.context);
        EventSender eventSender = recorder.eventSender;
        // The sender and its reporter are each checked before use. Without a sender, nothing is
        // reported and startTime keeps 0.
        if (eventSender != null) {
            AlivcEventReporter reporter = eventSender.reporter;
            if (reporter != null) {
                reporter.i("mix");
            }
            startTime = eventSender.getStartTime();
        }
        // mediaRecorder is dereferenced without a check, so the recorder instance must already
        // have one.
        recorder.mediaRecorder.playerControl = this;
        manager = recorder.mediaRecorder.backgroundMusic;
        composer = new ExportConfig();
    }


    public EditorListener editorListener = new EditorListener() {
    };

    /**
     * Each event goes to callback only when it is non-null; otherwise it is dropped. onComplete
     * and onMaxDuration also act on editor.
     */
    public RecordCallback innerCallback = new RecordCallback() {
        /**
         * 拍摄结束回调
         * @param finish 是否成功
         * @param timeMS 当前分段时长
         */
        @Override
        public void onComplete(boolean finish, long timeMS) {
            // Locking the outer instance keeps the three stacks in step. A push of all three, or a
            // peek followed by a seek, cannot interleave with another completion.
            synchronized (MixRecorder.this) {
                if (finish) {
                    // After n finished segments, each stack holds n entries. For example, stream
                    // ends of 3000 and then 7000 give [3000, 7000], so a failed third segment
                    // seeks to 7000.
                    playPositions.push(editor.getCurrentPlayPosition());
                    streamPositions.push(editor.getCurrentStreamPosition());
                    // The speed recorded for a segment is whatever speed holds when that segment
                    // completes.
                    speeds.push(speed);
                } else {
                    // A failed segment seeks the editor back to the end of the last finished one.
                    // With no finished segment it seeks back to the start, 0, where the next
                    // recording starts too.
                    long deleteTo = 0L;
                    if (!streamPositions.empty()) {
                        deleteTo = streamPositions.peek();
                    }
                    // A nonzero result from seek is only logged. The callback below is still
                    // notified.
                    if (editor.seek(deleteTo) != 0) {
                        AppUtils.logLine(Log.ERROR, "AliYunLog", "Delete last part failed！");
                    }
                }
                // The callback runs inside the lock, after the stacks are updated, so a listener
                // reading them sees the new state.
                if (callback != null) {
                    callback.onComplete(finish, timeMS);
                }
            }
        }

        /**
         * SurfaceView是否Ready
         */
        @Override
        public void onDrawReady() {
            if (callback != null) {
                callback.onDrawReady();
            }
        }

        /**
         * 错误回调
         */
        @Override
        public void onError(int errorCode) {
            if (callback != null) {
                callback.onError(errorCode);
            }
        }

        /**
         * 完成回调
         */
        @Override
        public void onFinish(String outputPath) {
            if (callback != null) {
                callback.onFinish(outputPath);
            }
        }

        /**
         * 初始化完成回调
         */
        @Override
        public void onInitReady() {
            if (callback != null) {
                callback.onInitReady();
            }
        }

        /**
         * 录制时长达到上限
         */
        @Override
        public void onMaxDuration() {
            // Pauses the editor before telling the callback. Unlike onComplete, this method
            // tolerates a null editor.
            if (editor != null) {
                editor.pause();
            }
            if (callback != null) {
                callback.onMaxDuration();
            }
        }

        /**
         * 拍照返回
         */
        @Override
        public void onPictureBack(Bitmap bmp) {
            if (callback != null) {
                callback.onPictureBack(bmp);
            }
        }

        @Override
        public void onPictureDataBack(byte[] data) {
            if (callback != null) {
                callback.onPictureDataBack(data);
            }
        }

        @Override
        public void onProgress(long time) {
            if (callback != null) {
                callback.onProgress(time);
            }
        }
    };
    public EditorParams outputParams  = new EditorParams.Builder().build(); //合成参数
    public EditorParams previewParams = new EditorParams.Builder().build(); //预览参数
    /**
     * Receives every event from innerCallback, plus editor errors from editorCallback.
     */
    public RecordCallback callback;
    public int width, height;
    public AliyunIClipManager manager;
    /**
     * 是否开始录制
     */
    public boolean isRecording = false;

    /**
     * 视频片段时间顺序，
     */
    public Stack<Long> playPositions = new Stack<>();
    /**
     * Its top entry is the seek target after a failed segment; when it is empty, the target is 0.
     */
    public Stack<Long> streamPositions = new Stack<>();
    public Stack<Float> speeds = new Stack<>();
    public float speed = 1;/*当前录制速度*/
    public ClipInfo clipInfo;

    public AliyunIEditor editor;
    public SurfaceView surfaceView;
    public AliyunIImport importer;

    public ExportConfig composer;
    public boolean isMixing = false;
    public NativeMixComposer mixComposer;
    public MediaInfo startInfo;
    public MediaInfo endInfo;
    public RecorderInstance recorder;

}
