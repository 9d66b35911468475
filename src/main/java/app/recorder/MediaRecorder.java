/*
 * Drives a segmented capture session over a native recorder. Callers set the public fields (size,
 * bitrate, codec via mediaInfo, tempo, rotation, outputDir) and may start microphone capture. Each
 * startRecording and stopRecording pair then produces one timestamped segment file. startRecording
 * pushes every encoder setting to the native side, starts or resumes a MixRecorder player when one
 * is attached, and starts the time listener. finishRecording stitches the paths listed in
 * backgroundMusic.parts into outputDir. The volatile state field gates the calls: startRecording
 * needs 0 or 1002, stopRecording needs 1003 or 1001, and setBackgroundMusic is refused at 1001.
 */
package app.recorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.record.NativeRecorder;
import com.aliyun.recorder.supply.EncoderInfoCallback;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;

import app.encoder.CodecId;
import app.encoder.EncoderQuality;
import app.encoder.RecorderParamKey;
import app.events.RecorderContext;
import app.media.util.AppUtils;
import app.recorder.mix.MixRecorder;

import java.lang.ref.WeakReference;

/**
 * 录制管理
 */
public class MediaRecorder {
    /**
     * Keyframe interval sent as VideoGopSizeKey on every startRecording unless the caller
     * overrides gopSize.
     */
    private static final int DEFAULT_GOP_SIZE = 125;
    public int videoWidth;
    public int videoHeight;
    public int gopSize = DEFAULT_GOP_SIZE;
    public int videoBitrate;
    public EncoderQuality quality = EncoderQuality.High;
    public String outputFile;
    public MediaInfo mediaInfo = new MediaInfo();
    public AudioRecorder audioRecorder = new AudioRecorder();
    public boolean audioRecording = false;
    public Boolean muted = false;
    /**
     * Written only through the synchronized setState and volatile, so the unsynchronized checks
     * elsewhere read the latest value. startRecording accepts 0 or 1002, sets 1003 while settings
     * are pushed, and sets 1001 after the native start call.
     */
    public volatile int state;
    public String backgroundMusicPath;
    public float tempo = 1.0f;
    public int rotation = 0;
    public RecordCallback callback;
    public EncoderInfoCallback encoderInfoCallback;
    public BackgroundMusic backgroundMusic;
    public NativeRecorder recorder;
    public NativeRecorder.a nativeCallback;
    public RecorderContext recorderContext;
    public PlayerControl playerControl;
    public TimeListener timeListener;

    /**
     * Has two roles: startRecording derives each segment's file name from it, and finishRecording
     * writes the stitched result to it unchanged. It must therefore be set before the first
     * startRecording.
     */
    public String outputDir;

    /**
     * Registers ProxyCallback with the native side only if recorder.a is already non-zero; a
     * recorder passed in with a zero value gets no callback, and nothing here retries it. The
     * audio recorder is bound to the same native recorder from the start.
     */
    public MediaRecorder(Context ctx, RecorderContext recorderContext, NativeRecorder recorder) {
        new Handler(Looper.getMainLooper());
        new WeakReference<>(ctx.getApplicationContext());
        this.recorder = recorder;
        backgroundMusic = new BackgroundMusic(ctx);
        this.recorderContext = recorderContext;
        nativeCallback = new MediaRecorder.ProxyCallback();
        long handle = this.recorder.a;
        if (handle != 0L) {
            NativeRecorder.setCallback(handle, nativeCallback);
        }
        audioRecorder.setRecorder(this.recorder);
    }

    /**
     * 打开录音开始采集数据
     */
    public void startAudioCapture() {
        if (audioRecorder != null) {
            boolean started = false;
            try {
                // Mono, 16-bit PCM. The minimum size is doubled
                // for headroom. A negative result means the platform rejected the format.
                int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 2;
                audioRecorder.bufferSize = bufferSize;
                if (bufferSize < 0) {
                    AppUtils.logLine(Log.ERROR, "AudioRecorder", "audio buffer size error");
                } else {
                    audioRecorder.buffer = new byte[bufferSize];
                    audioRecorder.bufferCopy = new byte[bufferSize];
                    // 缓冲区时长(ms)，44100Hz 16bit 单声道
                    audioRecorder.bufferDurationMs = bufferSize * 1000 / 88200;
                }
                // The data thread and its handler are only created while the audio recorder is
                // bound to a native recorder; stopAudioCapture quits the thread again.
                if (audioRecorder.nativeRecorder != null) {
                    audioRecorder.dataThread = new HandlerThread("audio data thread");
                    audioRecorder.dataThread.start();
                    audioRecorder.dataHandler = new Handler(audioRecorder.dataThread.getLooper());
                }
                audioRecorder.audioRecord = new AudioRecord(android.media.MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioRecorder.bufferSize);
                audioRecorder.audioRecord.startRecording();
                audioRecorder.stopped = false;
                audioRecorder.recordThread = audioRecorder.new RecordThread("AliyunAudioRecorder");
                audioRecorder.recordThread.start();
                started = true;
            } catch (Exception e) {
                AppUtils.logLine(Log.ERROR, "AliYunLog", "Open audio record failed!");
            }
            // audioRecording ends up true only if every step up to starting the record thread
            // completed without an exception. startRecording uses it to decide whether audio is
            // silenced and how the timer starts.
            audioRecording = started;
        }
    }

    /**
     * Start and end times are passed through unchanged, while the music duration is converted from
     * backgroundMusic.durationSec to milliseconds, e.g. 30 s becomes 30000. The call is refused
     * while state is 1001, the value startRecording sets after native start.
     */
    public void setBackgroundMusic(String path, long startTime, long endTime) {
        if (this.state == 1001) {
            AppUtils.logLine(Log.ERROR, "AliYunLog", "Invalid state!");
        } else {
            long duration = this.backgroundMusic.durationSec * 1000;
            long handle = this.recorder.a;
            // A zero recorder.a counts as failure (-1), so nothing below runs; only a native
            // result of 0 stores the path and rebinds the audio recorder.
            if ((handle == 0L ? -1 : NativeRecorder.addBackgroundMusic(handle, path, startTime, endTime, duration)) == 0) {
                this.backgroundMusicPath = path;

                // A non-empty path unbinds the audio recorder from the native recorder; an empty
                // or null path binds it again.
                if (path != null && !path.isEmpty()) {
                    this.audioRecorder.setRecorder(null);
                } else {
                    this.audioRecorder.setRecorder(this.recorder);
                }

            }
        }
    }


    /**
     * 关闭录音，停止采集数据
     */
    public void stopAudioCapture() {
        if (audioRecorder != null) {
            try {
                // stopped is raised first, before the AudioRecord is stopped and released.
                audioRecorder.stopped = true;
                AudioRecord audioRecord = audioRecorder.audioRecord;
                if (audioRecord != null) {
                    audioRecord.stop();
                    audioRecorder.audioRecord.release();
                }
                audioRecorder.audioRecord = null;
            } catch (Exception e) {
                AppUtils.logLine(Log.ERROR, "AliYunLog", "Stop AudioRecord failed! " + e.toString());
            }
            // The data thread is quit outside the try, so it ends even when stopping the
            // AudioRecord threw.
            HandlerThread dataThread = audioRecorder.dataThread;
            if (dataThread != null) {
                dataThread.quit();
                audioRecorder.dataThread = null;
            }
            audioRecording = false;
        }
    }


    /**
     * 开始录制视频
     */
    public int startRecording() {
        // 状态检查
        if (this.state != 0 && 1002 != this.state) {
            AppUtils.logLine(Log.ERROR, "AliYunLog", "AliyunMediaRecorder, the last recording is not complete, STATE_PENDING = "
                    + this.state);
            if (this.callback != null) {
                this.callback.onError(-20008005);
            }
            // A rejected call returns the same code it reports through callback and leaves state
            // untouched.
            return -20008005;
        }
        // stopRecording also accepts 1003, so a stop can arrive while the settings below are still
        // being pushed.
        this.setState(1003);

        long handle;
        // 是否静音
        // Set for every segment, so a muted segment does not keep later ones silent.
        handle = this.recorder.a;
        if (handle != 0L) {
            // Audio is silenced when muted is set or microphone capture is not running; e.g. muted
            // false with audioRecording false still records a silent track.
            NativeRecorder.quietAudioStream(handle, this.muted || !audioRecording);
        }

        // 设置native录制相关参数
        switch (this.mediaInfo.getVideoCodec()) {
            case H264_HARDWARE:
                this.recorder.a(RecorderParamKey.VideoCodecIdKey.getKey(), CodecId.ALIVC_CODEC_H264_HARDWARE.getValue());
                break;
            case H264_SOFT_OPENH264:
                this.recorder.a(RecorderParamKey.VideoCodecIdKey.getKey(), CodecId.ALIVC_CODEC_H264_OPENH264.getValue());
                break;
            case H264_SOFT_FFMPEG:
                this.recorder.a(RecorderParamKey.VideoCodecIdKey.getKey(), CodecId.ALIVC_CODEC_H264_FFMPEG.getValue());
                break;
            default:
                break;
        }

        // These settings go to recorder.a as key/value pairs on every start, so field changes
        // between segments apply from the next segment.
        this.recorder.a(RecorderParamKey.VideoFpsKey.getKey(), this.mediaInfo.getEncoderFps());
        this.recorder.a(RecorderParamKey.VideoCrfKey.getKey(), this.mediaInfo.getCrf());
        this.recorder.a(RecorderParamKey.VideoGopSizeKey.getKey(), this.gopSize);
        this.recorder.a(RecorderParamKey.VideoBpsKey.getKey(), this.videoBitrate);
        this.recorder.a(RecorderParamKey.VideoQualityKey.getKey(), this.quality.getValue());
        this.recorder.a(RecorderParamKey.VideoRotateKey.getKey(), this.rotation);

        // 设置视频倍速
        handle = this.recorder.a;
        if (handle != 0L) {
            NativeRecorder.setVideoTempo(handle, this.tempo);
        }

        // 设置采集的视频宽高
        handle = this.recorder.a;
        if (handle != 0L) {
            NativeRecorder.setVideoSize(handle, this.videoWidth, this.videoHeight);
        }
        // Each segment gets its own file: an outputDir of "/x/out.mp4" with current millis T
        // becomes "/x/out_T.mp4". replace removes every ".mp4" in the path, not only the suffix.
        this.outputFile = this.outputDir.replace(".mp4", "") + "_" + System.currentTimeMillis() + ".mp4";

        // The music is seeked to backgroundMusic.seekSec, converted to milliseconds, before each
        // segment starts.
        long seekTimeMS = backgroundMusic.seekSec * 1000;
        handle = this.recorder.a;
        if (handle != 0L) {
            NativeRecorder.seekBackgroundMusic(handle, seekTimeMS);
        }

        // 开始录制
        handle = this.recorder.a;
        // A zero recorder.a yields -1 without calling native start.
        int res = handle == 0L ? -1 : NativeRecorder.start(handle, this.outputFile);
        // State becomes 1001 whether or not start succeeded. A failure reaches the caller only as
        // callback.onError(-1), and the method still returns 0.
        this.setState(1001);

        if (res != 0 && callback != null) {
            callback.onError(-1);
        }

        // 开始播放
        if (playerControl != null) {
            // Requires playerControl to be a MixRecorder; the cast throws for any other
            // implementation.
            MixRecorder mixRecorder = (MixRecorder) playerControl;
            if (mixRecorder.editor != null) {
                long position = 0L;
                // Playback resumes from the top of streamPositions, or 0 when it is empty. The
                // editor is only seeked when that position differs from the current one.
                if (!mixRecorder.streamPositions.empty()) {
                    position = mixRecorder.streamPositions.peek().longValue();
                }
                if (position != mixRecorder.editor.getCurrentStreamPosition()) {
                    mixRecorder.editor.seek(position);
                }
                int playResult;
                // A paused editor is resumed rather than restarted. Player errors go to the
                // MixRecorder's own callback, not this one.
                if (mixRecorder.editor.isPaused()) {
                    playResult = mixRecorder.editor.resume();
                } else {
                    playResult = mixRecorder.editor.play();
                }
                if (playResult != 0 && mixRecorder.callback != null) {
                    AppUtils.logLine(Log.ERROR, "AliYunLog", "Start player failed while startRecording!");
                    mixRecorder.callback.onError(playResult);
                }
            }
        }
        if (audioRecording) {
            //设置音频回调监听
            audioRecorder.listener = new AudioRecorder.Listener() {
                @Override
                public void onTime(long timeNanos) {
                    if (timeListener != null) {
                        ((RecorderInstance.RecordTimeListener) timeListener).onTime(timeNanos);
                    }
                }
            };

            AudioRecorder.RecordThread recordThread = audioRecorder.recordThread;
            if (recordThread != null) {
                // The record thread's startTime and the first onTime report share one nanoTime
                // value.
                long startTime = recordThread.startTime = System.nanoTime();
                AudioRecorder.Listener listener = audioRecorder.listener;
                if (listener != null) {
                    listener.onTime(startTime);
                }
            }
            // The recording flag is written under the audioRecorder lock.
            synchronized (audioRecorder) {
                audioRecorder.recording = true;
            }
            audioRecorder.stopped = false;
        } else {
            // 手动调用，录制定时器
            if (timeListener != null) {
                ((RecorderInstance.RecordTimeListener) timeListener).onTime(System.nanoTime());
            }
        }
        return 0;
    }

    /**
     * 停止录制
     */
    public int stopRecording() {
        // Accepts only 1003 or 1001; any other state returns -4 without touching the player or the
        // native recorder.
        if (this.state == 1003 || this.state == 1001) {


            // The player is paused before native stop, and a pause failure is reported but does
            // not prevent stopping.
            if (playerControl != null) {
                MixRecorder mixRecorder = (MixRecorder) playerControl;
                AliyunIEditor editor = mixRecorder.editor;
                if (editor != null) {
                    int pause = editor.pause();
                    if (pause != 0) {
                        AppUtils.logLine(Log.ERROR, "AliYunLog", "Pause player failed while stopRecording!");
                        RecordCallback recordCallback = mixRecorder.callback;
                        if (recordCallback != null) {
                            recordCallback.onError(pause);
                        }
                    }
                }
            }


            long handle = this.recorder.a;
            if (handle != 0L) {
                NativeRecorder.stop(handle);
            }
            // 1002 lets startRecording run again for the next segment. Microphone capture keeps
            // running; only stopAudioCapture ends it.
            this.setState(1002);
            return 0;
        } else {
            AppUtils.logLine(Log.ERROR, "AliYunLog", "AliyunMediaRecord stop invalid state!");
            return -4;
        }
    }

    //实现文件的拼接，将各个分段文件，拼接成一个文件，赋予最终的输出路径
    public int finishRecording() {

        AppUtils.logLine(Log.DEBUG, "AliYunLog", "AliyunMediaRecord finish ");
        // Segment paths are taken from backgroundMusic.parts in list order, which becomes the
        // stitching order.
        int partSize = backgroundMusic.parts.size();
        String[] files = new String[partSize];
        for (int i = 0; i < backgroundMusic.parts.size(); i++) {
            files[i] = backgroundMusic.parts.get(i).path;
            AppUtils.logLine(Log.DEBUG, "AliYunLog", "AliyunMediaRecord finish part " + i + " file " + files[i]);
        }
        int res;
        String outputPath = this.outputDir;
        // With no parts, the fixed code is returned and no callback fires. Otherwise the callback
        // gets onFinish with outputDir on 0, or onError with the code, including -1 when
        // recorder.a is zero.
        if (partSize == 0) {
            res = 1073754177;
        } else {
            long handle = this.recorder.a;
            if (handle == 0L) {
                res = -1;
            } else {
                res = NativeRecorder.stitchPart(handle, files, partSize, outputPath);
            }
            if (this.callback != null) {
                if (res == 0) {
                    this.callback.onFinish(outputPath);
                } else {
                    this.callback.onError(res);
                }
            }
        }
        AppUtils.logLine(Log.DEBUG, "AliYunLog", "AliyunMediaRecord stitchVideo finish " + res);
        return res;

    }

    /**
     * The only writer of state in this file, synchronized on this instance.
     */
    synchronized public void setState(int state) {
        this.state = state;
    }

    // =========== NativeRecorder回调代理 ===========
    private class ProxyCallback implements NativeRecorder.a {

    }

    public interface TimeListener {
    }
}
