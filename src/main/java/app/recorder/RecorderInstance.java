package app.recorder;

import android.content.Context;

import com.aliyun.record.NativeRecorder;
import com.aliyun.recorder.supply.RecordCallback;

import app.events.EventReporterFactory;
import app.events.EventSender;
import app.events.RecorderContext;
import app.recorder.camera.CameraManager;

/**
 * The SDK's recorder, made by AliyunRecorderCreator: its MediaRecorder on a native recorder, the
 * camera, the caller's callback and the sender of its events.
 */
public class RecorderInstance {
    public final MediaRecorder mediaRecorder;
    public final EventSender eventSender = new EventSender();
    public final CameraManager cameraManager = new CameraManager();
    public RecordCallback callback;
    /** The id its log lines go under. */
    public long logId;

    public RecorderInstance(Context context) {
        eventSender.reporter = EventReporterFactory.createReporter(context);
        mediaRecorder = new MediaRecorder(context, new RecorderContext(), new NativeRecorder());
    }

    /** Receives the recording clock. */
    public interface RecordTimeListener extends MediaRecorder.TimeListener {
        void onTime(long timeNanos);
    }

    /** A picture the camera took, delivered by PictureTask as a bitmap or as its bytes. */
    public static class PictureHolder {
        public final RecorderInstance recorder;
        public final boolean decodeBitmap;

        public PictureHolder(RecorderInstance recorder, boolean decodeBitmap) {
            this.recorder = recorder;
            this.decodeBitmap = decodeBitmap;
        }
    }
}
