/*
 * Keeps bitmaps as JPEG files in one directory, with an in-memory index from key to file path that
 * reads and writes lock on. The constructor indexes files already in the directory and creates a
 * handler on the given Looper. putBitmap posts a write message to that handler, which encodes the
 * bitmap on the Looper's thread, records the path and recycles the bitmap. getBitmap decodes from
 * the indexed path on the caller's thread. A clear message deletes the indexed files and the
 * directory and drops the handler.
 */
package bitmap.cache;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.common.utils.BitmapUtil;
import com.aliyun.common.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import app.shared.common.util.StringBuilders;
import app.zenvaria.ZenvaRia;

public class BitmapDiskCache {

    public static int upCounter = 17;
    public static int downCounter = -17;
    /**
     * The counters are static, so each new instance takes the next pair: the first gets write id
     * 17 and clear id -17, the second 18 and -18.
     */
    public final int writeMessageId = upCounter++;
    public final int clearMessageId = downCounter--;

    public ZenvaRia<String> index = null;
    /**
     * Volatile because putBitmap reads it on the caller's thread and the handler reads it on the
     * Looper's thread; when true, writes are skipped but bitmaps are still recycled.
     */
    public volatile boolean disabled;
    public String cacheDir;
    public CacheHandler handler;

    public class CacheHandler extends Handler {
        public CacheHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final int what = msg.what;
            if (what == writeMessageId) {
                //  写入bitmap到缓存
                Bitmap bitmap = (Bitmap) msg.obj;
                // 已回收的bitmap不再处理
                if (!bitmap.isRecycled()) {
                    Bundle bundle = msg.getData();
                    final String key = bundle.getString("time_key");
                    if (!disabled && !TextUtils.isEmpty(key)) {
                        ZenvaRia<String> cache = index;
                        String result = null;
                        synchronized (cache) {
                            // 缓存文件路径: 缓存目录/key.jpeg
                            StringBuilder builder = new StringBuilder(cache.type);
                            builder.append(File.separator);
                            builder.append(key);
                            builder.append(".jpeg");
                            try {
                                BitmapUtil.generateFileFromBitmap(bitmap, builder.toString(), "image/jpeg");
                                // Result is set only after the encode returns, so an IOException
                                // leaves it null and no index entry is added.
                                result = builder.toString();
                            } catch (IOException e) {
                            }
                        }
                        // put
                        if (result != null && key != null) {
                            index.addEntry(key, result);
                        }
                    }
                    // Once posted, the handler owns the bitmap and recycles it even when the write
                    // was skipped for a disabled cache or an empty key.
                    bitmap.recycle();
                }
            } else if (what == clearMessageId) {
                //  清除所有缓存的bitmap
                ZenvaRia<String> cache = index;
                synchronized (cache) {
                    Hashtable<?, String> entries = cache.cache;
                    if (entries != null) {
                        for (Map.Entry<?, String> entry : entries.entrySet()) {
                            if (!TextUtils.isEmpty(entry.getValue())) {
                                FileUtils.deleteFile(entry.getValue());
                            }
                        }
                        cache.cache.clear();
                    }
                }
                File f = new File(cacheDir);
                FileUtils.deleteDirectory(f);
                // With the handler gone, later putBitmap calls post nothing and leave the bitmap
                // unrecycled.
                handler = null;
            }
        }
    }

    public BitmapDiskCache(String path, Looper looper) {
        this.disabled = false;
        // 通过path来初始化KeyedCache
        this.cacheDir = path;
        this.index = new ZenvaRia<>(path);
        File f = new File(cacheDir);
        if (f.isDirectory()) {
            File[] itemFiles = f.listFiles();
            if (itemFiles != null) {
                int itemSize = itemFiles.length;
                for (int i = 0; i < itemSize; i++) {
                    File file = itemFiles[i];
                    try {
                        // At startup, each file already in the directory is indexed under its key,
                        // the file name without the ".jpeg" that writes append.
                        this.index.addEntry(file.getName().replaceFirst("\\.jpeg$", ""), file.getAbsolutePath());
                    } catch (Exception e) {
                    }
                }
            }
        }
        // init handler
        this.handler = new CacheHandler(looper);
    }

    /**
     * 读取已经缓存的bitmap，若未缓存则返回null
     */
    public Bitmap getBitmap(String key) {
        ZenvaRia<String> index = this.index;
        if (index == null) {
            return null;
        }
        Bitmap bitmap = null;
        // Decoding runs while holding the index lock, so it waits for any write encoding under the
        // same lock, and writes wait for it.
        synchronized (index) {
            String path = index.cache.get(key);
            if (!TextUtils.isEmpty(path)) {
                File f = new File(path);
                // A path whose file no longer exists yields null but stays in the index.
                if (f.exists() && f.isFile()) {
                    bitmap = BitmapUtil.safeDecodeFile(path, null);
                }
            }
        }
        return bitmap;
    }

    /**
     * 异步缓存bitmap，已缓存时直接回收
     */
    public void putBitmap(Bitmap bitmap, String key) {
        if (bitmap == null) {
            return;
        }
        if(!disabled){
            ZenvaRia<String> index = this.index;
            boolean containsKey;
            synchronized (index) {
                containsKey = index.cache.containsKey(key);
            }
            // When the key is already indexed, the caller's bitmap is recycled here, so the caller
            // must not use it after putBitmap.
            if (containsKey) {
                bitmap.recycle();
                return;
            }
        }
        // Two puts of one key before the first write finishes both pass the check above, so both
        // messages reach the handler and write the same file path.
        if (handler != null) {
            Bundle data = StringBuilders.createBundle("time_key", key);
            Message msg = handler.obtainMessage(writeMessageId);
            msg.obj = bitmap;
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

}
