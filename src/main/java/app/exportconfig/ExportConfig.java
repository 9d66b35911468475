/*
 * Plain mutable holder of export settings: target size, video and audio bitrates, quality, output
 * path and frame rate, with no defaults.
 */
package app.exportconfig;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;

public class ExportConfig {
    /**
     * 目标视频分辨率
     */
    public int width;
    public int height;
    /**
     * 自定义输出视频码率
     */
    public int bitrate;
    public int audioBitrate;
    /**
     * 设置视频编码质量
     */
    public VideoQuality quality;
    /**
     * 视频保存路径。
     */
    public String outputPath;
    /**
     * 导出的帧率
     */
    public int frameRate;
}
