package app.recorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;

import com.aliyun.record.NativeRecorder;

/**
 * The microphone side of a MediaRecorder: MediaRecorder opens and starts audioRecord, and the
 * RecordThread reads it into buffer. While recording, each buffer is copied to bufferCopy and
 * written to the native recorder on the data thread (when one is attached), and the listener gets
 * the time of the read.
 */
public class AudioRecorder {
    public AudioRecord audioRecord;
    public byte[] buffer;
    public byte[] bufferCopy;
    public int bufferSize;
    public int bufferDurationMs;
    public HandlerThread dataThread;
    public Handler dataHandler;
    public NativeRecorder nativeRecorder;
    public Listener listener;
    public RecordThread recordThread;
    public boolean recording;
    public volatile boolean stopped = true;

    public interface Listener {
        void onTime(long timeNanos);
    }

    /** The native recorder the audio goes to; null to keep it from the recording. */
    public void setRecorder(NativeRecorder recorder) {
        nativeRecorder = recorder;
    }

    public class RecordThread extends Thread {
        public volatile long startTime;

        public RecordThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            while (!stopped) {
                AudioRecord record = audioRecord;
                if (record == null) {
                    break;
                }
                int read = record.read(buffer, 0, bufferSize);
                boolean isRecording;
                synchronized (AudioRecorder.this) {
                    isRecording = recording;
                }
                if (read <= 0 || !isRecording) {
                    continue;
                }
                final NativeRecorder target = nativeRecorder;
                Handler handler = dataHandler;
                if (target != null && handler != null) {
                    System.arraycopy(buffer, 0, bufferCopy, 0, read);
                    final int length = read;
                    handler.post(() -> NativeRecorder.writeAudio(target.a, bufferCopy, length));
                }
                Listener timeListener = listener;
                if (timeListener != null) {
                    timeListener.onTime(System.nanoTime());
                }
            }
        }
    }
}
