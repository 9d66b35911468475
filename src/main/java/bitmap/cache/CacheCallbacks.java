package bitmap.cache;

import android.graphics.Bitmap;

public interface CacheCallbacks {
    /**
     * Anchor position, each value a single bit flag.
     * */
    enum Anchor {
        /**
         * Each anchor owns a distinct bit, so anchors can be OR-ed together, e.g. TOP | LEFT gives
         * 0x06.
         */
        Mediate(0x01),
        TOP(0x01 << 1),
        LEFT(0x01 << 2),
        RIGHT(0x01 << 3),
        BOTTOM(0x01 << 4);

        public int value;
        Anchor(int value) {
            this.value = value;
        }
    }
    interface LoadListener {
        // Called when bitmap loaded.
        void onLoaded(Bitmap bitmap, long key);
        // Called when bitmap load failed.
        void onError(int error);
    };
}
