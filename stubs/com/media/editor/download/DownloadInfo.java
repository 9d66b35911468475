// Stand-in for the Aliyun short-video SDK's resource downloader: DownloadInfo, one downloaded resource (data only).
package com.media.editor.download;

public class DownloadInfo {
    public int id, subId, status, type;
    public String name, path, iconPath;
}
