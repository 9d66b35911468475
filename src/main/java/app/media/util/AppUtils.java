/*
 * Static helpers for the media app: asset, file and archive copying, MediaStore export, MD5 and
 * Base64 encoding, WorkManager code conversions, screen and unit math, click debouncing and
 * logging. Shared static state ties several of them together: setContext keeps a weak Context that
 * getContext and getAdController read, and adController is created by configureAdColony or lazily
 * by getAdController, then used by flushPendingMessages, postMessage and dispatchMessage.
 * initRaceRes and initDemoDirs set rootDir (and demoDir) before copyAssetsDir and queueLocalTask
 * use them, so they must run first. Logging goes through logLine, which prints to logcat and
 * returns a tagged line, then through logToAlivc, which forwards that line according to the SDK
 * debug level.
 */
package app.media.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.work.BackoffPolicy;
import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;

import com.alivc.conan.log.AlivcLog;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.sys.AlivcSdkCore;
import com.duanqu.transcode.NativeParser;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.media.common.codec.Base64Coder;
import com.media.common.codec.Base64Encoder;
import com.media.editor.download.DownloadInfo;
import com.media.editor.download.DownloadManager;
import util.ZipFileFilter;
import com.sdk.core.base.data.local.store.StoredRecord;

import j.b.a.a3;
import j.b.a.b3;
import j.b.a.c3;
import j.b.a.h1;
import j.b.a.i_2;
import j.b.a.m_2;
import j.b.a.p_2;
import j.b.a.t2;
import j.b.a.u0;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
   /**
    * Weak so that holding it does not keep an Activity or other Context alive; written only
    * through setContext and read through getContext, hasContext and getAdController.
    */
   public static WeakReference<Context> contextRef;
   /**
    * Assigned by configureAdColony or lazily by getAdController; isAdControllerReady only checks
    * that it is non-null.
    */
   public static u0 adController;
   public static boolean initialized;
   /**
    * Set to true by configureAdColony before any controller work starts.
    */
   public static boolean configuring;
   /**
    * isRapidRepeat writes both times on every call, but only lastClickTime is compared there.
    */
   public static long lastClickTime;
   public static long lastEventTime;
    /**
     * Set by initRaceRes and initDemoDirs from getExternalFilesRoot, so it ends with a separator;
     * copyAssetsDir appends asset paths to it directly and needs it set first.
     */
    public static String rootDir;
    /**
     * Ends with a separator; queueLocalTask builds the task folder path from it.
     */
    public static String demoDir;
    public static String raceResDir;
    /**
     * Holds the dispatcher's monitor for the whole flush and nests the a_4 list's monitor inside
     * it, so other code that takes both monitors must take them in this same order.
     */
    public static void flushPendingMessages() {
        a3 messageDispatcher = getAdController().m();
        synchronized(messageDispatcher) {
            synchronized(messageDispatcher.a_4) {
                // Walks the list from the last element to the first, calling a() on each; with
                // three entries the calls go to indexes 2, 1 and 0.
                int i = messageDispatcher.a_4.size();

                while(true) {
                    --i;
                    if (i < 0) {
                        break;
                    }

                    messageDispatcher.a_4.get(i).a();
                }
            }

            // Swaps the pending array for a fresh empty one before processing, so messages
            // appended to e while the loop runs land in the new array and wait for the next flush
            // instead of being handled here.
            JSONArray unprocessedMessages = null;
            if (messageDispatcher.e.length() > 0) {
                unprocessedMessages = messageDispatcher.e;
                messageDispatcher.e = new JSONArray();
            }

            if (unprocessedMessages != null) {
                int max = unprocessedMessages.length();

                for(int index = 0; index < max; ++index) {
                    try {
                        JSONObject message = unprocessedMessages.getJSONObject(index);
                        String type = message.getString("m_type");
                        // Messages with m_origin of 2 or more are wrapped in b3 and handed to
                        // h1.h; lower origins go straight to the dispatcher's d with their m_type.
                        if (message.getInt("m_origin") >= 2) {
                            h1.h(new b3(messageDispatcher, type, message));

                        } else {
                            messageDispatcher.d(type, message);
                        }
                    } catch (JSONException e) {
                        String errorMsg = "JSON error from message dispatcher's updateModules(): " + e.toString();
                        getAdController().l().e(0, 0, errorMsg, true);
                    }
                }

            }
        }
    }


    public static File cacheFile(Context context, String name, long value) {
        // The name is name, a dash and value: "clip" with 42 gives "clip-42" in the files
        // directory.
        return new File(StorageUtils.getFilesDirectory(context), name + "-" + String.valueOf(value));
    }

    /**
     * getExternalCacheDir gives null when shared storage is not available, and callers then get an
     * empty string instead of a path.
     */
    public static String externalCacheDirPath(Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            return "";
        }
        return externalCacheDir.getPath();
    }

    // Base64 encoding without line wrapping (Base64.NO_WRAP), run in a single pass
    public static String base64Encode(byte[] input) {
        // Null or empty input returns null rather than an empty string. Output uses the standard
        // alphabet: "Man" encodes to "TWFu", "Ma" to "TWE=" and "M" to "TQ==" when padding is on.
        if (input != null && input.length != 0) {
            int length = input.length;
            Base64Encoder encoder = new Base64Encoder(Base64.NO_WRAP, null);
            // Sizes the output exactly: each full 3-byte group gives 4 characters, and a leftover
            // of 1 or 2 bytes adds a padded 4, or 2 or 3 unpadded. For 5 bytes that is 4 + 4 = 8
            // with padding and 4 + 3 = 7 without.
            int outputLength = length / 3 * 4;
            if (encoder.doPadding) {
                if (length % 3 > 0) {
                    outputLength += 4;
                }
            } else {
                int remainder = length % 3;
                if (remainder != 1) {
                    if (remainder == 2) {
                        outputLength += 3;
                    }
                } else {
                    outputLength += 2;
                }
            }
            // When doNewline is set, one line break (two bytes with doCr) is reserved per started
            // block of 57 input bytes, which is 19 groups of 3 and matches the count reset to 19
            // below.
            byte[] output = new byte[encoder.doNewline && length > 0
                    ? outputLength + ((length - 1) / 57 + 1) * (encoder.doCr ? 2 : 1) : outputLength];
            encoder.output = output;
            byte[] alphabet = encoder.alphabet;
            int count = encoder.count;
            int end = length;
            int tailLen = encoder.tailLen;
            int value;
            int inPos;
            // If the encoder already holds one or two tail bytes, they are joined with the first
            // input bytes into one 24-bit group before the main loop; otherwise value stays -1 and
            // no group is written here.
            if (tailLen != 1) {
                if (tailLen == 2 && 1 <= end) {
                    byte[] tail = encoder.tail;
                    // Each byte is masked with 0xff because Java bytes are signed; without the
                    // mask a byte such as 0x80 would sign-extend and set the upper bits of the
                    // group.
                    int high = (tail[0] & 0xff) << 16;
                    value = (tail[1] & 0xff) << 8 | high | input[0] & 0xff;
                    encoder.tailLen = 0;
                    inPos = 1;
                } else {
                    value = -1;
                    inPos = 0;
                }
            } else if (2 <= end) {
                value = (encoder.tail[0] & 0xff) << 16 | (input[0] & 0xff) << 8 | input[1] & 0xff;
                encoder.tailLen = 0;
                inPos = 2;
            } else {
                value = -1;
                inPos = 0;
            }
            int outPos;
            Base64Coder coder;
            if (value != -1) {
                // A 24-bit group splits into four 6-bit indexes from the top: for "Man", 0x4D616E
                // gives 19, 22, 5 and 46, that is T, W, F and u.
                output[0] = alphabet[value >> 18 & 0x3f];
                output[1] = alphabet[value >> 12 & 0x3f];
                output[2] = alphabet[value >> 6 & 0x3f];
                output[3] = alphabet[value & 0x3f];
                // count holds how many groups remain on the current line; when it reaches zero a
                // line break (CR LF with doCr, else LF) is written and count restarts at 19.
                if (--count == 0) {
                    int lineEnd;
                    if (encoder.doCr) {
                        lineEnd = 5;
                        output[4] = 13;
                    } else {
                        lineEnd = 4;
                    }
                    outPos = lineEnd + 1;
                    output[lineEnd] = 10;
                    coder = encoder;
                    count = 19;
                } else {
                    outPos = 4;
                    coder = encoder;
                }
            } else {
                outPos = 0;
                coder = encoder;
            }
            while (true) {
                // Takes whole 3-byte groups only while three bytes remain; next is the position
                // after the group, and inPos is set to it at the end of each pass.
                int next = inPos + 3;
                if (next > end) {
                    break;
                }
                int first = (input[inPos] & 0xff) << 16;
                int firstTwo = (input[inPos + 1] & 0xff) << 8 | first;
                inPos += 2;
                int triple = firstTwo | input[inPos] & 0xff;
                output[outPos] = alphabet[triple >> 18 & 0x3f];
                output[outPos + 1] = alphabet[triple >> 12 & 0x3f];
                output[outPos + 2] = alphabet[triple >> 6 & 0x3f];
                output[outPos + 3] = alphabet[triple & 0x3f];
                outPos += 4;
                if (--count == 0) {
                    if (encoder.doCr) {
                        output[outPos] = 13;
                        outPos++;
                    }
                    int afterNewline = outPos + 1;
                    output[outPos] = 10;
                    outPos = afterNewline;
                    inPos = next;
                    count = 19;
                    continue;
                }
                inPos = next;
            }
            // After the loop at most two input bytes, plus any unused tail bytes, are left;
            // consumed compared with end tells which of the cases below applies.
            int remainingTail = encoder.tailLen;
            int consumed = inPos - remainingTail;
            int newPos;
            // One byte left: its 8 bits are shifted left by 4 to fill two 6-bit characters, then
            // "==" is added when padding is on. "M" (0x4D) gives indexes 19 and 16, that is
            // "TQ==".
            if (consumed == end - 1) {
                byte last;
                int tailUsed;
                if (remainingTail > 0) {
                    last = encoder.tail[0];
                    tailUsed = 1;
                } else {
                    last = input[inPos];
                    tailUsed = 0;
                }
                int bits = (last & 0xff) << 4;
                encoder.tailLen = remainingTail - tailUsed;
                int nextPos = outPos + 1;
                output[outPos] = alphabet[bits >> 6 & 0x3f];
                outPos = nextPos + 1;
                output[nextPos] = alphabet[bits & 0x3f];
                if (encoder.doPadding) {
                    int padPos = outPos + 1;
                    output[outPos] = 61;
                    output[padPos] = 61;
                    outPos = padPos + 1;
                }
                if (encoder.doNewline) {
                    if (encoder.doCr) {
                        output[outPos] = 13;
                        outPos++;
                    }
                    newPos = outPos + 1;
                    output[outPos] = 10;
                    outPos = newPos;
                }
            } else if (consumed == end - 2) {
                byte firstByte;
                int tailUsed;
                if (remainingTail > 1) {
                    firstByte = encoder.tail[0];
                    tailUsed = 1;
                } else {
                    firstByte = input[inPos];
                    inPos++;
                    tailUsed = 0;
                }
                int bits = (firstByte & 0xff) << 10;
                byte secondByte;
                if (remainingTail > 0) {
                    secondByte = encoder.tail[tailUsed];
                    tailUsed++;
                } else {
                    secondByte = input[inPos];
                }
                int allBits = (secondByte & 0xff) << 2 | bits;
                encoder.tailLen = remainingTail - tailUsed;
                int pos1 = outPos + 1;
                output[outPos] = alphabet[allBits >> 12 & 0x3f];
                int pos2 = pos1 + 1;
                output[pos1] = alphabet[allBits >> 6 & 0x3f];
                outPos = pos2 + 1;
                output[pos2] = alphabet[allBits & 0x3f];
                if (encoder.doPadding) {
                    output[outPos] = 61;
                    outPos++;
                }
                if (encoder.doNewline) {
                    if (encoder.doCr) {
                        output[outPos] = 13;
                        outPos++;
                    }
                    newPos = outPos + 1;
                    output[outPos] = 10;
                    outPos = newPos;
                }
            } else if (encoder.doNewline && outPos > 0 && count != 19) {
                if (encoder.doCr) {
                    output[outPos] = 13;
                    outPos++;
                }
                newPos = outPos + 1;
                output[outPos] = 10;
                outPos = newPos;
            }
            // The encoder's op and count are stored so its state reflects the end of this call;
            // the returned String is built from the whole output array.
            encoder.op = outPos;
            encoder.count = count;
            byte[] result = coder.output;
            return new String(result);
        }
        return null;
    }

    /**
     * Each byte becomes two lowercase hex digits; %02x on a Byte prints the unsigned value, so
     * {0x0A, -1} gives "0aff". Null gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hexString = String.format("%02x", bytes[i]);
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Creates the controller on first use; on later calls it reconfigures the existing one in
     * place. In both branches appInfo.c(context) runs before the controller receives appInfo.
     */
    public static void configureAdColony(Context context, final i_2 appInfo, boolean includeZID) {
        // Store the app context
        setContext(context);
        configuring = true;

        // Check if our singleton is created,
        // if it is already initialized, perform reconfiguration
        if (adController == null) {
            adController = new u0();

            // Do the configuration
            appInfo.c(context);
            adController.c(appInfo, includeZID);
        } else {
            appInfo.c(context);
            u0 controller = adController;
            // Under the lock on controller.d.b, each stored m_2 has its h flag set before the map
            // is cleared, so sessions still referenced elsewhere keep that flag after removal.
            synchronized (controller.d.b) {
                for (Map.Entry<String, m_2> entry : controller.d.b.entrySet()) {
                    m_2 session = entry.getValue();
                    session.h = true;
                }
                controller.d.b.clear();
            }
            // The remaining steps reset fields and replace p with the new appInfo; they run
            // outside the d.b lock.
            controller.C = false;
            j.b.a.a.b(getContext(), appInfo);
            controller.d(1);
            controller.s.clear();
            controller.p = appInfo;
            controller.a_4.b();
            controller.f(true, true);
        }

        // Runs for both the newly created and the reconfigured controller.
        h1.a_4.execute(new p_2(context));

        getAdController().l().e(0, 2, "Configuring AdColony", false);
        // Reads adController directly; it is non-null here because one of the branches above
        // assigned or kept it.
        adController.A = false;
        adController.p().p = true;
        adController.p().r = true;
        adController.p().v = false;
        adController.D = true;
        adController.p().c(false);
    }

    /**
     * Empties the directory but keeps the directory itself: subdirectories are emptied and then
     * deleted, files are deleted directly. A path that is not a directory, or cannot be listed,
     * gives null from listFiles and nothing happens. Delete results are ignored.
     */
    public static void deleteRecursively(File directory) {
        File[] listFiles = directory.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                    file.delete();
                } else {
                    file.delete();
                }
            }
        }
    }

    /**
     * Reads the layout written by an ObjectOutputStream: an int count followed by that many pairs
     * of a UTF string, parsed as a Uri, and a boolean. Null input or a count of zero or less gives
     * an empty ContentUriTriggers.
     */
    public static ContentUriTriggers readUriList(byte[] bytes) {
        ContentUriTriggers triggers = new ContentUriTriggers();
        if (bytes == null) {
            return triggers;
        }
        ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(byteStream);
            int readInt = objectInputStream.readInt();
            while (readInt > 0) {
                Uri parse = Uri.parse(objectInputStream.readUTF());
                boolean readBoolean = objectInputStream.readBoolean();
                triggers.add(parse, readBoolean);
                readInt--;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            try {
                byteStream.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        return triggers;
    }

    // Checks the vendor-specific notch flags in turn
    public static boolean hasNotchScreen(Context context) {
        // The four checks run in order and the first that reports a notch wins; a missing class,
        // method or feature counts as no notch, so a device offering none of these hooks gives
        // false.
        boolean hasNotch = false;
        try {
            Class<?> notchUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            hasNotch = (Boolean) notchUtil.getMethod("hasNotchInScreen").invoke(notchUtil);
        } catch (Exception e) {
        }
        if (hasNotch) {
            return true;
        }
        boolean featureSupported;
        try {
            Class<?> feature = context.getClassLoader().loadClass("android.util.FtFeature");
            featureSupported = (Boolean) feature.getMethod("isFeatureSupport", int.class).invoke(feature, 32);
        } catch (Exception e) {
            e.printStackTrace();
            featureSupported = false;
        }
        if (featureSupported) {
            return true;
        }
        boolean miuiNotch;
        try {
            Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            // Reads the named system property with a default of 0; only the value 1 counts as a
            // notch.
            miuiNotch = ((Integer) systemProperties.getMethod("getInt", String.class, int.class)
                    .invoke(systemProperties, "ro.miui.notch", Integer.valueOf(0))).intValue() == 1;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
            miuiNotch = false;
        }
        if (miuiNotch) {
            return true;
        }
        boolean hasFeature = false;
        try {
            // Last check is a package-manager feature flag; any exception here is swallowed and
            // leaves the result false.
            hasFeature = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
        }
        return hasFeature;
    }


    /**
     * Reads the parser's values by index and parses them as numbers; a non-numeric value throws
     * NumberFormatException, which the empty catch absorbs, so failures produce no signal.
     */
    public static void parseVideoInfo(String videoFilePath) {
        // 0. 创建解析对象实例
        NativeParser parser = new NativeParser();
        try {
            // 1. 初始化解析器
            parser.init(videoFilePath);

            // 2. 获取视频宽度，高度，时长，音频信息等
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            int height = Integer.parseInt(parser.getValue(7));
            int width = Integer.parseInt(parser.getValue(6));
            int gop = Integer.parseInt(parser.getValue(11));
            int frameCount = Integer.parseInt(parser.getValue(4));
            long videoDuration = Long.parseLong(parser.getValue(3));
            long bitRate = Long.parseLong(parser.getValue(5));
            long audioDuration = Long.parseLong(parser.getValue(18));

            map.put("path", videoFilePath);
            map.put("width", width);
            map.put("height", height);
            map.put("videoDuration", videoDuration);
            map.put("audioDuration", audioDuration);
            map.put("gop", gop);
            // Frame rate is frameCount divided by videoDuration, scaled by 1,000,000: 300 frames
            // with a duration value of 10,000,000 gives 300 / 10,000,000 × 1,000,000 = 30.0. A
            // duration of 0 yields Infinity or NaN from float division rather than an exception.
            map.put("frameRate", (float) frameCount / videoDuration * 1000.0F * 1000.0F);
            map.put("bitrate", bitRate);
        } catch (Exception ex) {
        } finally {
            // 3. 必须释放
            parser.release();
            // The finally block runs release and then dispose even when init or parsing fails.
            parser.dispose();
        }
    }

    // Random UUID string in upper case
    public static final String randomUuid() {
        return UUID.randomUUID().toString().toUpperCase();
    }


    /**
     * Null returns an empty string. An unsupported encoding name becomes an
     * IllegalArgumentException carrying the original cause.
     */
    public static String encodeUrl(String url, String encoding) {
        if (url == null) {
            return "";
        }
        try {
            String encoded =  URLEncoder.encode(url,  encoding);
            // URLEncoder does form encoding, so the replacements turn "+" into "%20", "*" into
            // "%2A", "%7E" back into "~" and "%2F" back into "/" so path separators survive. A
            // literal "+" in the input was already encoded as "%2B", so only spaces are changed.
            // Example: "a b/c~" becomes "a+b%2Fc%7E" and then "a%20b/c~".
            return encoded.replace("+", "%20").replace("*", "%2A").replace("%7E", "~").replace("%2F", "/");
        } catch (Exception e) {
            throw new IllegalArgumentException("failed to encode url!", e);
        }
    }


    /**
     * Returns true for null or a path that does not exist. Children are deleted depth-first and
     * their results ignored; the return value only says whether this file or directory itself was
     * deleted, which fails if a child remained. A directory whose listing gives null returns true
     * without deleting anything.
     */
    public static boolean deleteFileOrDir(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return true;
            }
            for (File child : files) {
                deleteFileOrDir(child);
            }
        }
        return file.delete();
    }

    /**
     * Writes the object with Java serialization, stores the bytes as a Base64 DEFAULT string under
     * key, and uses commit, which writes synchronously before returning. An IOException, such as
     * from a non-serializable field, is logged and nothing is stored. readSerializedPrefs reverses
     * these steps.
     */
    public static void savePrefsSerialized(Context context, String fileName, String key, StoredRecord object) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        ObjectOutputStream output = null;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
            output = new ObjectOutputStream(byteStream);
            output.writeObject(object);
            String strBase64 = new String(Base64.encode(byteStream.toByteArray(), Base64.DEFAULT));
            editor.putString(key, strBase64);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key yields "", which decodes to zero bytes; the ObjectInputStream constructor then
     * fails reading the stream header, so the method returns null. Stream or class errors also
     * give null, while a stored object of another type throws ClassCastException.
     */
    public static StoredRecord readSerializedPrefs(Context context, String fileName, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String prefsString = sharedPreferences.getString(key, "");
        InputStream buf = new ByteArrayInputStream(Base64.decode(prefsString.getBytes(), Base64.DEFAULT));
        StoredRecord object = null;
        try {
            object = (StoredRecord) new ObjectInputStream(buf).readObject();
        } catch (IOException | ClassNotFoundException e1) {
        }
        return object;
    }

    /**
     * Any code outside 0 to 4 throws IllegalArgumentException, so stored codes must keep exactly
     * these numbers for each network type.
     */
    public static NetworkType toNetworkType(int state) {
        if (state == 0) {
            return NetworkType.NOT_REQUIRED;
        } else if (state == 1) {
            return NetworkType.CONNECTED;
        } else if (state == 2) {
            return NetworkType.UNMETERED;
        } else if (state == 3) {
            return NetworkType.NOT_ROAMING;
        } else if (state == 4) {
            return NetworkType.METERED;
        } else {
            throw new IllegalArgumentException("Could not convert " + state + " to NetworkType");
        }
    }

    /**
     * Inverse of workStateToInt: each state maps to the same number in both, so
     * toWorkState(workStateToInt(s)) returns s for the six states handled; values outside 0 to 5
     * throw.
     */
    public static WorkInfo.State toWorkState(int state) {
        if (state == 0) {
            return WorkInfo.State.ENQUEUED;
        } else if (state == 1) {
            return WorkInfo.State.RUNNING;
        } else if (state == 2) {
            return WorkInfo.State.SUCCEEDED;
        } else if (state == 3) {
            return WorkInfo.State.FAILED;
        } else if (state == 4) {
            return WorkInfo.State.BLOCKED;
        } else if (state == 5) {
            return WorkInfo.State.CANCELLED;
        } else {
            throw new IllegalArgumentException("Could not convert " + state + " to State");
        }
    }

    /**
     * A null state throws NullPointerException at the switch before the default branch is reached.
     */
    public static int workStateToInt(WorkInfo.State workState) {
        switch (workState) {
            case ENQUEUED:
                return 0;

            case RUNNING:
                return 1;

            case SUCCEEDED:
                return 2;

            case FAILED:
                return 3;

            case BLOCKED:
                return 4;

            case CANCELLED:
                return 5;

            default:
                throw new IllegalArgumentException("Could not convert " + workState + " to int");
        }
    }

    /**
     * Only 0 and 1 are valid codes; anything else throws rather than falling back to a default
     * policy.
     */
    public static BackoffPolicy toBackoffPolicy(int backoffPolicy) {
        if (backoffPolicy == 0) {
            return BackoffPolicy.EXPONENTIAL;
        } else if (backoffPolicy == 1) {
            return BackoffPolicy.LINEAR;
        } else {
            throw new IllegalArgumentException("Could not convert " + backoffPolicy + " to BackoffPolicy");
        }
    }



    /**
     * Builds "[File line]msg", for example "[Player.java 42]started", prints it to logcat at the
     * given priority and returns the same text, which the log helpers below forward to logToAlivc.
     * When no frame is found both parts stay empty, giving "[ ]msg".
     */
    public static String logLine(int priority, String tag, String msg) {
        String log = "[";
        // Both lookups run at the same call depth inside logLine, so they return the same frame.
        StackTraceElement element = callerStackElement();
        if(element != null){
            log += element.getFileName();
        }
        log += " ";
        element = callerStackElement();
        log += element != null ? element.getLineNumber() : "";
        log += "]";
        log += msg;
        Log.println(priority, tag, log);
        return log;
    }


    /**
     * Only the language part is compared, so zh with any region or script counts as Chinese.
     */
    public static boolean isChineseLocale(Context appContext) {
        Locale local = appContext.getResources().getConfiguration().locale;
        boolean isCN = "zh".equals(local.getLanguage().toLowerCase());
        return isCN;
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 3 dp at
     * density 1.5 is 4.5, plus 0.5 is 5.0, giving 5. dpToPx below computes the same value.
     */
    public static int dipToPxRounded(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)( ( dip * density ) + 0.5f );
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A null context clears the current reference instead of dropping it, so getContext then
     * returns null and hasContext false; a non-null context replaces the reference.
     */
    public static void setContext(Context context) {
        if (context == null) {
            if (contextRef != null) {
                contextRef.clear();
            }
        } else {
            contextRef = new WeakReference<>(context);
        }
    }

    // Rebuilds the controller from the saved app info when none exists yet
    public static u0 getAdController() {
        // Builds a controller only when none exists. Without a stored context it returns a new u0
        // that is not kept in adController, so each such call gives a different object and nothing
        // persists.
        if (!isAdControllerReady()) {
            Context context = getContext();
            if (context == null) {
                return new u0();
            }
            adController = new u0();
            // Reads a JSON object from adc3/AppInfo under the app's files directory; its zoneIds
            // array and appId string fill an i_2, and a missing zoneIds entry gives an empty id
            // array.
            JSONObject appInfo = t2.j(context.getFilesDir().getAbsolutePath() + "/adc3/AppInfo");
            JSONArray zoneIds = appInfo.optJSONArray("zoneIds");
            if (zoneIds == null) {
                zoneIds = new JSONArray();
            }
            String appId = appInfo.optString("appId");
            i_2 options = new i_2();
            options.a(appId);
            String[] ids = new String[zoneIds.length()];
            for (int i = 0; i < zoneIds.length(); i++) {
                ids[i] = zoneIds.optString(i);
            }
            options.b(ids);
            // The second argument is false here, while configureAdColony passes its includeZID
            // flag.
            adController.c(options, false);
        }
        return adController;
    }


    /**
     * Returns null when setContext was never called, was called with null, or the referenced
     * Context has been collected.
     */
    public static Context getContext() {
        WeakReference<Context> ref = contextRef;
        return ref == null ? null : ref.get();
    }

    public static boolean hasContext() {
        return (contextRef == null || contextRef.get() == null) ? false : true;
    }

    public static boolean isAdControllerReady() {
        return adController != null;
    }

    /**
     * path is a content URI string, not a file path. The bytes are copied in 2 KB chunks to
     * outPath; on any exception the partly written output file is deleted and false is returned.
     * The finally block closes the streams and descriptor in both outcomes.
     */
    public static boolean copyContentUri(Context context, String path, String outPath) {
        ParcelFileDescriptor fileDescriptor = null;
        BufferedInputStream ins = null;
        BufferedOutputStream outs = null;
        File file = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            fileDescriptor = resolver.openFileDescriptor(Uri.parse(path), "r");
            ins = new BufferedInputStream(new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor));
            file = new File(outPath);
            outs = new BufferedOutputStream(new FileOutputStream(file));

            byte[] buf = new byte[2048];
            int len = 0;
            while ((len = ins.read(buf)) >= 0) {
                outs.write(buf, 0, len);
                outs.flush();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (file != null && file.exists()) {
                file.delete();
            }
            return false;
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outs != null) {
                try {
                    outs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Inserts a MediaStore row with IS_PENDING 1 first, which keeps the item hidden from other
     * apps while its bytes are written, then clears IS_PENDING so it becomes visible. The display
     * name is the current time in milliseconds followed by "-video.mp4".
     */
    public static void saveVideoToGallery(Context context, String videoPath) {
        long timestamp = System.currentTimeMillis();

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, timestamp + "-" + "video.mp4");
        values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver cRes = context.getContentResolver();
        // The row goes to the primary external volume; IS_PENDING and this volume name need API 29
        // or later.
        Uri vUri = cRes.insert(MediaStore.Video.Media.getContentUri("external_primary"), values);

        try (ParcelFileDescriptor fd = cRes.openFileDescriptor(vUri, "w", null);
             BufferedInputStream ins = new BufferedInputStream(new FileInputStream(videoPath))) {
            BufferedOutputStream outs = new BufferedOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(fd));
            byte[] buf = new byte[2048];
            while (true) {
                int length = ins.read(buf);
                if (length < 0) {
                    break;
                }
                outs.write(buf, 0, length);
                outs.flush();
            }
            ins.close();
            outs.close();
        } catch (IOException ex1) {
            ex1.printStackTrace();
        }
        // Clearing IS_PENDING runs after the try block, so it happens whether or not the copy
        // succeeded.
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        cRes.update(vUri, values, null, null);

    }

    /**
     * Same sequence as saveVideoToGallery, with a "-photo.jpg" name, the image/jpeg type and the
     * images collection.
     */
    public static void saveImageToGallery(Context context, String imagePath) {
        long timestamp = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, timestamp + "-" + "photo.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        ContentResolver cRes = context.getContentResolver();
        Uri imageURI = cRes.insert(MediaStore.Images.Media.getContentUri("external_primary"), values);
        try (ParcelFileDescriptor fd = cRes.openFileDescriptor(imageURI, "w", null);
             BufferedInputStream ins = new BufferedInputStream(new FileInputStream(imagePath))) {
            BufferedOutputStream outs = new BufferedOutputStream(new ParcelFileDescriptor.AutoCloseOutputStream(fd));
            byte[] buf = new byte[2048];
            while (true) {
                int length = ins.read(buf);
                if (length < 0) {
                    break;
                }
                outs.write(buf, 0, length);
                outs.flush();
            }
            ins.close();
            outs.close();
        } catch (IOException ex1) {
            ex1.printStackTrace();
        }
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        cRes.update(imageURI, values, null, null);

    }

    /**
     * Appends a separator so callers can add names directly; the empty type argument asks for the
     * root of the app's external files directory.
     */
    public static String getExternalFilesRoot(Context context) {
        File externalFilesDir = context.getExternalFilesDir("");
        return externalFilesDir + File.separator;
    }

    /**
     * Mirrors an asset path under rootDir, which must already be set. A path whose asset listing
     * is non-empty is treated as a directory: the target folder is created and each child is
     * copied recursively unless its target already exists, so earlier copies are kept and not
     * overwritten. An empty listing is treated as a file and copied in 8 KB chunks. I/O errors are
     * logged per call.
     */
    public static void copyAssetsDir(Context context, String path) {
        byte[] buffer;
        try {
            //获取assets资源目录下的所有文件及目录名
            String[] fileOrDirPath = context.getAssets().list(path);
            if (fileOrDirPath.length > 0) {
                //如果是目录
                File dir = new File(rootDir + path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                for (String fileName : fileOrDirPath) {
                    //递归遍历文件
                    if (!new File(rootDir + path + File.separator + fileName).exists()) {
                        copyAssetsDir(context, path + "/" + fileName);
                    }

                }

            } else {
                //如果是文件
                try (OutputStream out = new FileOutputStream(rootDir + path);
                     InputStream in = context.getAssets().open(path)) {
                    buffer = new byte[8 * 1024];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                    out.flush();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * rootDir must be assigned before copyAssetsDir, which builds its targets from it; mkdirs
     * afterwards makes sure the race_res folder exists even when the assets hold none.
     */
    public static void initRaceRes(Context context) {
        rootDir = AppUtils.getExternalFilesRoot(context);
        raceResDir = rootDir + "race_res" + File.separator;
        File tempFile = new File(raceResDir);
        AppUtils.copyAssetsDir(context, "race_res");
        tempFile.mkdirs();
    }

    /**
     * After copying assets, each archive found in the AliyunDemo folder is extracted into that
     * folder unless a folder named like the archive minus its last four characters already exists,
     * so an archive is extracted once; ".../AliyunDemo/pack.zip" is skipped while
     * ".../AliyunDemo/pack" exists. queueLocalTask then receives that folder path. A failure is
     * logged and the next archive is still processed.
     */
    public static void initDemoDirs(Context context) {
        rootDir = AppUtils.getExternalFilesRoot(context);
        demoDir = rootDir + "AliyunDemo" + File.separator;
        File file = new File(demoDir);

        AppUtils.copyAssetsDir(context, "AliyunDemo");
        file.mkdirs();
        String demoZipDirPath = rootDir + "AliyunDemo";

        File[] zipFiles = new File(demoZipDirPath).listFiles(new ZipFileFilter());
        if (zipFiles != null) {
            for (File zipFile : zipFiles) {
                String zipFilePath = zipFile.getAbsolutePath();
                String demoUnzipDirPath = zipFilePath.substring(0, zipFilePath.length() - 4);


                File dir = new File(demoUnzipDirPath);
                if (!dir.exists()) {
                    try {
                        unzipFile(zipFile.getAbsolutePath(), demoZipDirPath);
                        queueLocalTask(zipFile.getAbsolutePath().substring(0, zipFilePath.length() - 4));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Entries are written under outputDirPath; a directory entry has its trailing "/" removed
     * before resolving. Entries that resolveEntryFile rejects are skipped, and parent folders are
     * created for files whose directory entries are absent or come later. An existing file is
     * overwritten. I/O errors propagate to the caller.
     */
    public static void unzipFile(String zipFilePath, String outputDirPath) throws IOException {

        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFilePath));
        ZipEntry entry = null;
        File outputFile = null;
        while ((entry = zin.getNextEntry()) != null) {
            String zipEntryName = entry.getName();

            if (entry.isDirectory()) {
                String name = zipEntryName.substring(0, zipEntryName.length() - 1);

                outputFile = resolveEntryFile(outputDirPath, name);
                if (outputFile == null) {
                    continue;
                }
                outputFile.mkdirs();

            } else {

                outputFile = resolveEntryFile(outputDirPath, zipEntryName);
                if (outputFile == null) {
                    continue;
                }
                File parentDir = outputFile.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }
                outputFile.createNewFile();

                FileOutputStream out = new FileOutputStream(outputFile);

                int len;
                byte[] buffer = new byte[1024];
                while ((len = zin.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();

            }
        }
        zin.close();
    }

    /**
     * Accepts an entry only if its canonical path is the output directory or lies beneath it.
     * Appending the separator makes a sibling sharing the prefix fail: with base "/data/out",
     * "/data/out2/x" is rejected and "/data/out/x" accepted, and "../x" resolves outside and gives
     * null.
     */
    private static File resolveEntryFile(String outputDirPath, String entryName) throws IOException {
        String basePath = new File(outputDirPath).getCanonicalPath();
        File target = new File(outputDirPath + File.separator + entryName);
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            return null;
        }
        return target;
    }

    /**
     * Acts only when the path ends in "maohuzi" and demoDir holds a directory of that name;
     * demoDir must already be set by initDemoDirs. It records a DownloadInfo for that folder, with
     * an id generated from the subId text and path, and saves it with extras holding subid and
     * task_id as strings.
     */
    public static void queueLocalTask(String demoUnzipDirPath) {
        if (demoUnzipDirPath.endsWith("maohuzi")) {
            File maohuziDir = new File(demoDir, "maohuzi");

            if (maohuziDir.exists() && maohuziDir.isDirectory()) {
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.subId = 150;
                downloadInfo.path = demoDir + "maohuzi";


                downloadInfo.iconPath = downloadInfo.path + "/icon.png";

                downloadInfo.name = "maohuzi";
                downloadInfo.status = 0;
                downloadInfo.type = 7;
                downloadInfo.id = FileDownloadUtils.generateId(String.valueOf(downloadInfo.subId), downloadInfo.path);
                HashMap<String, String> extras = new HashMap<>();
                extras.put("subid", String.valueOf(downloadInfo.subId));
                extras.put("task_id", String.valueOf(downloadInfo.id));
                DownloadManager.getInstance()
                        .getTaskStore().saveTask(downloadInfo, extras);

            }
        }
    }

    /**
     * From API 29 the folder is the app-specific "Media" folder; below that it is the shared
     * DCIM/Camera folder. The folder is created if missing and the returned path ends with a
     * separator.
     */
    public static String getCameraDirectory(Context context) {

        String str = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            str = context.getExternalFilesDir("") + File.separator + "Media" + File.separator;
        } else {
            str = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
        }
        File dir = new File(str);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return str;
    }

    /**
     * 获取屏幕的宽度px
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    public static int getScreenWidth(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size without subtracting system decorations such
        // as the navigation bar, unlike getMetrics.
        defaultDisplay.getRealMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高度px
     *
     * @param context 上下文
     * @return 屏幕高px
     */
    public static int getScreenHeight(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Uses the default locale and time zone; the pattern yields only digits and hyphens, so the
     * result fits in a file name. A null stamp throws NullPointerException when unboxed.
     */
    public static String formatTimestamp(Long stamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HHmmssSSS");
        return sdf.format(new Date(stamp.longValue()));
    }

    /**
     * A null or empty expected hash and an unreadable file both give false; otherwise the hex
     * strings are compared ignoring case. Since md5File hashes only a leading part of large files,
     * the expected value must be computed the same way for files beyond about 1 MB.
     */
    public static boolean checkFileMd5(String targetMD5, File file) {
        if (TextUtils.isEmpty(targetMD5)) {
            return false;
        }
        String file_md5 = AppUtils.md5File(file);
        if (file_md5 == null) return false;
        return file_md5.equalsIgnoreCase(targetMD5);
    }

    /**
     * Returns the raw 16-byte digest; an unavailable MD5 algorithm becomes a RuntimeException.
     */
    public static byte[] md5Bytes(byte[] bytes) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5 algorithm not found.");
        }
        md.update(bytes);
        return md.digest();
    }

    /**
     * Writes each byte as two hex digits, high nibble first, so the result is 32 lowercase
     * characters; the message is encoded with the platform default charset before hashing. Returns
     * null only if MD5 is unavailable.
     */
    public static String md5Hex(String message) {
        try {
            MessageDigest md =
                    MessageDigest.getInstance("MD5");
            md.update(message.getBytes());

            byte[] digest = md.digest();

            StringBuilder hexString = new StringBuilder();
            for (byte b : digest) {
                hexString.append(Integer.toHexString(0xf & (b >> 4)))
                        .append(Integer.toHexString(0xf & b));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when MD5 is unavailable or the file cannot be opened; a read error becomes a
     * RuntimeException. The stream is closed in finally.
     */
    public static String md5File(File file) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            int totalBytesRead = 0;
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
                // The limit is checked after each chunk is hashed and before it is counted, so the
                // chunk starting at 1 MB is still included: with full 8192-byte reads, 129 chunks
                // or 1,056,768 bytes are hashed. Files up to that size are hashed whole.
                if (totalBytesRead >= 1024 * 1024) { // 1 MB limit
                    break;
                }
                totalBytesRead += read;
            }
            byte[] md5sum = digest.digest();
            // BigInteger drops leading zeros from the hex text, so the string is left-padded back
            // to 32 characters: a digest beginning 0x00 0x1f yields text starting "1f", padded to
            // start "001f".
            BigInteger bigInt = new BigInteger(1, md5sum);
            String output = bigInt.toString(16);
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                // Ignore IOException when closing the stream.
            }
        }
    }

    /**
     * Index 5 counts outward from this method's own frame at 0; called through logLine from
     * logError, frames 1 to 3 are logLine, logError and logError's caller, so frame 5 is two
     * levels above that caller. Returns null when the stack is shorter than five frames.
     */
    public static StackTraceElement callerStackElement() {
        int index = 5;
        StackTraceElement[] stackElements = new Throwable().getStackTrace();
        if (stackElements.length < index) {
            return null;
        }
        return stackElements[index];
    }

    /**
     * Trims whitespace, then removes at most one quote from each end: a padded "abc" in quotes
     * gives abc, and a lone quote gives an empty string. Inner quotes are kept.
     */
    public static String stripQuotes(String str) {
        if (str == null) {
            return null;
        } else {
            String trimmed = str.trim();
            if (trimmed.startsWith("\"")) {
                trimmed = trimmed.substring(1);
            }
            if (trimmed.endsWith("\"")) {
                trimmed = trimmed.substring(0, trimmed.length() - 1);
            }
            return trimmed;
        }
    }


    /**
     * The ratio is clamped to 0..1, then each ARGB channel moves from color1 toward color2 by that
     * share, rounded: opaque black to opaque white at 0.5 gives 255 × 0.5 = 127.5, rounded to 128,
     * so 0xFF808080.
     */
    public static int blendColor(int color1, int color2, float ratio) {
        if (ratio < 0.0f) {
            ratio = 0.0f;
        }
        if (ratio > 1.0f) {
            ratio = 1.0f;
        }
        int diffA = Color.alpha(color2) - Color.alpha(color1);
        int diffR = Color.red(color2) - Color.red(color1);
        int diffG = Color.green(color2) - Color.green(color1);
        int diffB = Color.blue(color2) - Color.blue(color1);
        int a = Math.round(((float) diffA) * ratio) + Color.alpha(color1);
        int r = Math.round(((float) diffR) * ratio) + Color.red(color1);
        int g = Math.round(((float) diffG) * ratio) + Color.green(color1);
        return Color.argb(a, r, g, Math.round(((float) diffB) * ratio) + Color.blue(color1));
    }

    public static void slideInAnimation(View view) {
        // Relative to the view itself: the view starts one full height below its place
        // and slides up over 250 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(250);
        view.startAnimation(animation);
    }

    /**
     * Does nothing when no AlivcLog is registered for devId or the SDK debug level is
     * AlivcDLClose. INFO, DEBUG and VERBOSE also need a level of at least AlivcDLAll; WARN and
     * ERROR pass at any open level.
     */
    public static void logToAlivc(long devId, int logLevel, String tag, String msg) {
        AlivcLog log = AlivcLog.f.get(devId);
        if (log == null || AlivcSdkCore.getDebugLoggerLevel() == AlivcSdkCore.a.AlivcDLClose) {
            return;
        }
        if ((logLevel == Log.INFO || logLevel == Log.DEBUG || logLevel == Log.VERBOSE)
                && AlivcSdkCore.getDebugLoggerLevel().getValue() < AlivcSdkCore.a.AlivcDLAll.getValue()) {
            return;
        }
        // INFO goes to g, WARN to p and ERROR to e; VERBOSE, DEBUG and any other level, such as
        // ASSERT, fall through to c.
        if (logLevel != Log.VERBOSE && logLevel != Log.DEBUG) {
            if (logLevel == Log.INFO) {
                log.g(tag, msg);
                return;
            }
            if (logLevel == Log.WARN) {
                log.p(tag, msg);
                return;
            }
            if (logLevel == Log.ERROR) {
                log.e(tag, msg);
                return;
            }
        }
        log.c(tag, msg);
    }

    /**
     * Returns true when less than 500 ms passed since the previous call; each call records the
     * time, so taps 300 ms apart keep returning true. Calls at 1000, 1300 and 1900 ms give false,
     * true and false, the last after a 600 ms gap.
     */
    public static boolean isRapidRepeat() {
        long currentTime = System.currentTimeMillis();
        boolean result = false;
        if (currentTime - lastClickTime < 500) {
            result = true;
        }
        lastClickTime = currentTime;
        lastEventTime = currentTime;
        return result;
    }

    public static int dipToPxTyped(Context context, float dpValue) {
        // The cast truncates, so 10 dp at density 2.75
        // gives 27 here but 28 from dpToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Unlike encodeUrl, "/" stays encoded: "a b/c" gives "a%20b%2Fc". UTF-8 is a charset every
     * Java platform must support, so the fallback that returns the unencoded value is not expected
     * to run.
     */
    public static String urlEncode(String value) {
        try {
            String encoded = URLEncoder.encode(value, "UTF-8");
            return encoded.replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * Goes through getAdController, so a controller may be built from saved app info if none
     * exists yet.
     */
    public static void postMessage(String msgType, c3 msg) {
        AppUtils.getAdController().m().c(msgType, msg);
    }

    /**
     * Same call as postMessage, but returns msg so callers can keep using it inline.
     */
    public static c3 dispatchMessage(String msgType, c3 msg) {
        AppUtils.getAdController().m().c(msgType, msg);
        return msg;
    }

    /**
     * logLine prints the formatted text to logcat whatever the SDK level is; only the forwarded
     * copy, which keeps the "[File line]" prefix, is filtered by logToAlivc.
     */
    public static void logError(long devId, String tag, String msg) {
        logToAlivc(devId, Log.ERROR, tag, AppUtils.logLine(Log.ERROR, tag, msg));
    }

    public static void logInfo(long devId, String tag, String msg) {
        logToAlivc(devId, Log.INFO, tag, AppUtils.logLine(Log.INFO, tag, msg));
    }

    /**
     * Debug messages still reach logcat through logLine even when logToAlivc drops them for a
     * level below AlivcDLAll.
     */
    public static void logDebug(long devId, String tag, String msg) {
        logToAlivc(devId, Log.DEBUG, tag, AppUtils.logLine(Log.DEBUG, tag, msg));
    }

    public static void logWarning(long devId, String tag, String msg) {
        logToAlivc(devId, Log.WARN, tag, AppUtils.logLine(Log.WARN, tag, msg));
    }
}
