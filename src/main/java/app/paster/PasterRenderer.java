package app.paster;

import android.util.SparseArray;

import com.aliyun.editor.NativeEditor;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaster;

import app.events.EventSender;
import app.types.ViewType;

/**
 * Shows pasters as views of the native editor. Each paster is kept under the id of the first view
 * made for it; pasterViews holds the views that currently show it.
 */
public class PasterRenderer {
    public final NativeEditor editor;
    public final EventSender eventSender;
    /** The log id its log lines go under. */
    public final long logContext;
    public final SynchronizedSparseArray<EffectPaster> pasters = new SynchronizedSparseArray<>(new SparseArray<>());
    public final SynchronizedSparseArray<PasterViewInfo> pasterViews = new SynchronizedSparseArray<>(new SparseArray<>());

    public static class PasterViewInfo {
        public int viewId;
        /** The view of a text paster's bitmap, -1 without one. */
        public int bmpViewId = -1;

        public PasterViewInfo(int viewId) {
            this.viewId = viewId;
        }
    }

    public PasterRenderer(NativeEditor editor, EventSender eventSender, long logContext) {
        this.editor = editor;
        this.eventSender = eventSender;
        this.logContext = logContext;
    }

    /** 0 once shown, or the editor's negative error. */
    public int addEffectPaster(EffectPaster paster) {
        int viewId = editor.addView(paster.getPath(), ViewType.VIEW_TYPE_STATIC_PASTER.getValue());
        if (viewId < 0) {
            return viewId;
        }
        paster.setViewId(viewId);
        pasters.put(viewId, paster);
        pasterViews.put(viewId, new PasterViewInfo(viewId));
        return 0;
    }

    /** Shows again a paster whose views were deleted while it was edited; one never added is added. */
    public int showPaster(EffectPaster paster) {
        int index = pasters.indexOfValue(paster);
        if (index < 0) {
            return addEffectPaster(paster);
        }
        PasterViewInfo info = pasterViews.get(pasters.keyAt(index));
        int viewId = editor.addView(paster.getPath(), ViewType.VIEW_TYPE_STATIC_PASTER.getValue());
        if (viewId < 0) {
            return viewId;
        }
        info.viewId = viewId;
        return 0;
    }

    /** Deletes the paster's views and forgets it. */
    public void removePaster(EffectPaster paster) {
        int index = pasters.indexOfValue(paster);
        if (index < 0) {
            return;
        }
        int key = pasters.keyAt(index);
        PasterViewInfo info = pasterViews.get(key);
        editor.deleteView(info.viewId, ViewType.VIEW_TYPE_STATIC_PASTER.getValue());
        if (info.bmpViewId >= 0) {
            editor.deleteView(info.bmpViewId, ViewType.VIEW_TYPE_STATIC_PASTER.getValue());
        }
        pasters.removeAt(index);
        synchronized (pasterViews.lock) {
            pasterViews.removeAt(pasterViews.array.indexOfKey(key));
        }
    }
}
