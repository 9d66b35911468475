/*
 * Reports editing calls as events. The constructor obtains a reporter, gives it the request id and
 * the tag edit, and sets a three-second timeout. Each public method turns its arguments into a map
 * of strings and passes that map to reportEvent. The map's _interface entry names the call. Null
 * effect objects are dropped and produce no event.
 */
package app.events;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPicture;

import java.util.HashMap;

public class EditEventReporter extends EventSender {
    public static final String TAG = SvPlayerEventReporter.class.getName();

    public EditEventReporter(Context context, String requestId) {
        reporter = EventReporterFactory.createReporter(context);
        if (reporter != null) {
            reporter.h(requestId);
            reporter.i("edit");
        }
        // 3 * 1000 gives 3000 milliseconds. This is set even when the factory returned no
        // reporter.
        this.timeoutMillis = 3 * 1000;
    }

    /**
     * 添加图片
     */
    public void addImage(EffectPicture src) {
        // A null picture produces no event at all, not a map full of nulls.
        if (src == null)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("_interface", "addImage");
        map.put("path", String.valueOf(src.getPicturePath()));
        map.put("width", String.valueOf(src.width));
        map.put("height", String.valueOf(src.height));
        map.put("posX", String.valueOf(src.x));
        map.put("posY", String.valueOf(src.y));
        map.put("startTime", String.valueOf(src.start));
        // Duration is derived rather than read, so a picture with start 2 and end 5 is reported as
        // 3.
        map.put("duration", String.valueOf(src.end - src.start));
        map.put("rotation", String.valueOf(src.rotation));
        map.put("mirror", String.valueOf(src.mirror));
        reportEvent(map);
    }

    /**
     * 添加动画
     */
    public void addAnimationFilter(EffectFilter src) {
        if (src == null)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("_interface", "addAnimationFilter");
        map.put("path", String.valueOf(src.getPath()));
        map.put("startTime", String.valueOf(src.getStartTime()));
        map.put("duration", String.valueOf(src.getDuration()));
        reportEvent(map);
    }

    /**
     * 删除动画
     */
    public void removeAnimationFilter(EffectFilter src) {
        if (src == null)
            return;

        HashMap<String, String> map = new HashMap<>();
        map.put("_interface", "removeAnimationFilter");
        // Removal reports only the view id, not the path or timing that was sent when the filter
        // was added.
        map.put("id", String.valueOf(src.getViewId()));
        reportEvent(map);
    }

    /**
     * 设置水印
     */
    public void applyWaterMark(String src, float width, float height, float x, float y) {
        // Unlike the effect methods, this one has no null check, so a null path is sent as the
        // text null. Floats render in forms such as 12.5 or 100.0.
        HashMap<String, String> map = new HashMap<>();
        map.put("_interface", "applyWaterMark");
        map.put("path", String.valueOf(src));
        map.put("width", String.valueOf(width));
        map.put("height", String.valueOf(height));
        map.put("posX", String.valueOf(x));
        map.put("posY", String.valueOf(y));
        reportEvent(map);
    }

    /**
     * 设置显示大小
     */
    public void setDisplaySize(int width, int height) {
        HashMap<String, String> map = new HashMap<>();
        map.put("_interface", "setDisplaySize");
        map.put("width", String.valueOf(width));
        map.put("height", String.valueOf(height));
        reportEvent(map);
    }


}
