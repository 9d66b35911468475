// Stand-in for the Aliyun conan native log library. A plain stand-in: it keeps its settings and the lines
// logged to it in memory, writes no file and uploads nothing.
package com.alivc.conan.log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import conan.sdk.log.LogConfig;
import conan.sdk.log.LogLevel;
import conan.sdk.log.LogMode;

public class AlivcLog {
    /** The loggers of each log id. */
    public static final Map<Long, AlivcLog> f = new HashMap<>();

    public final LogConfig config;
    public final List<String> lines = new ArrayList<>();
    public String requestId, path, module, version;
    public LogLevel level;
    public LogMode mode;
    public boolean enabled;

    public AlivcLog(LogConfig config) {
        this.config = config;
    }

    public void n(String requestId) {
        this.requestId = requestId;
    }

    public void i(String path) {
        this.path = path;
    }

    public void m(String module) {
        this.module = module;
    }

    public void l(String version) {
        this.version = version;
    }

    public void j(LogLevel level) {
        this.level = level;
    }

    public void h(boolean enabled) {
        this.enabled = enabled;
    }

    public void k(LogMode mode) {
        this.mode = mode;
    }

    /** The size of the lines logged, in bytes. */
    public synchronized long f() {
        long size = 0;
        for (String line : lines) {
            size += line.length() + 1;
        }
        return size;
    }

    /** Flushes the log kept for path (nothing to do here). */
    public void o(String path, String extra) {
    }

    public void c(String tag, String msg) {
        add("D", tag, msg);
    }

    public void g(String tag, String msg) {
        add("I", tag, msg);
    }

    public void p(String tag, String msg) {
        add("W", tag, msg);
    }

    public void e(String tag, String msg) {
        add("E", tag, msg);
    }

    private synchronized void add(String level, String tag, String msg) {
        lines.add(level + "/" + tag + ": " + msg);
    }
}
