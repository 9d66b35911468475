/*
 * Keeps a static map from tag to logger; a lookup returns null for any tag never put into it.
 */
package app.log.registry;

import com.aliyun.vod.log.core.AliyunLogger;

import java.util.HashMap;
import java.util.Map;

public class LoggerRegistry {

    public static Map<String, AliyunLogger> loggers = new HashMap<>();

    public static AliyunLogger getLogger(String tag) {
        return loggers.get(tag);
    }
}
