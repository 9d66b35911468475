// Stand-in for the Aliyun short-video SDK: the native editor's view layer (a renderer). A plain stand-in: it
// keeps which views exist and draws nothing.
package com.aliyun.editor;

import java.util.HashMap;
import java.util.Map;

public class NativeEditor {
    public final Map<Integer, String> views = new HashMap<>();
    private int lastViewId;

    /** Adds a view showing the file at path; its id. */
    public synchronized int addView(String path, int viewType) {
        views.put(++lastViewId, path);
        return lastViewId;
    }

    /** 0, or -1 when there is no such view. */
    public synchronized int deleteView(int viewId, int viewType) {
        return views.remove(viewId) != null ? 0 : -1;
    }
}
