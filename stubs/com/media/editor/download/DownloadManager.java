// Stand-in for the Aliyun short-video SDK's resource downloader: its task store, kept in memory.
package com.media.editor.download;

import java.util.HashMap;
import java.util.Map;

public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final TaskStore taskStore = new TaskStore();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public TaskStore getTaskStore() {
        return taskStore;
    }

    public static final class TaskStore {
        public final Map<Integer, DownloadInfo> tasks = new HashMap<>();
        public final Map<Integer, Map<String, String>> extras = new HashMap<>();

        public synchronized void saveTask(DownloadInfo info, Map<String, String> taskExtras) {
            tasks.put(info.id, info);
            extras.put(info.id, taskExtras);
        }
    }
}
