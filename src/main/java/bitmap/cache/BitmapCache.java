/*
 * Abstract base for a bitmap cache that keeps the bitmaps it hands out and queues load requests
 * per key; subclasses supply opening, configuring, sizing and loading. addPending appends an Entry
 * to a key's list and takePending removes the whole list at once, so each queued listener is
 * handed out once. recycleAll recycles every tracked bitmap and drops all pending entries without
 * calling their listeners.
 */
package bitmap.cache;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public abstract class BitmapCache {
    public Tracker tracker = new Tracker();
    public int count = 0;
    public Hashtable<Long, List<Entry>> pending = new Hashtable<>();
    public List<Bitmap> bitmaps = Collections.synchronizedList(new ArrayList<Bitmap>());
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // Pending load request: key, listener and timeout.
    public class Entry {
        public long key;
        public CacheCallbacks.LoadListener callback;
        public long timeout;

        public Entry(long key,
              CacheCallbacks.LoadListener listener,
              long timeout) {
            this.key = key;
            callback = listener;
            this.timeout = timeout;
        }
    }

    public abstract int size();
    public abstract int openCache(String pathname);
    public abstract int configure(int width, int height, int maxHeapMemory, int headIgnore, int tailIgnore);
    public abstract int requestLoad(long key, List<Long> ids, CacheCallbacks.LoadListener callback, long timeout);

    // 缓存Key构造函数，公用
    public String buildKey(long sceneId, int compositeId, int channel) {
        // For example, scene 7, composite 3, channel 1 gives "7_3_1".
        return sceneId + "_" + compositeId + "_" + channel;
    }
    // Take pending entries list from hash table.
    public List<Entry> takePending(Long id) {
        List<Entry> result = null;
        synchronized (pending) {
            // Returns null if nothing is queued for the id; a second call for the same id also
            // gets null.
            result = pending.remove(id);
        }
        return result;
    }

    // Add pending entry to hash table.
    public void addPending(Long key, Entry entry) {
        // The get, create and put must happen as one step, or two callers for a new key could each
        // put a list and one entry would be lost.
        synchronized (pending) {
            List<Entry> list = pending.get(key);
            if (list == null) {
                list = new ArrayList<>();
                pending.put(key, list);
            }
            list.add(entry);
        }
    }

    public int recycleAll() {
        // Recycle bitmaps, under the list's lock so no other thread adds one meanwhile
        synchronized (bitmaps) {
            for (Bitmap bitmap : bitmaps) {
                // Caught per bitmap so one failure still lets the loop and clear finish.
                try {
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (Throwable t) {
                }
            }
            bitmaps.clear();
        }
        // Clear pending entries.
        synchronized (pending) {
            pending.clear();
        }
        return 0;
    }
}
