/*
 * Samples CPU counters and keeps the derived process and overall busy percentages in the shared
 * CpuStats object held by SdkGlobals. updateCpuUsage reads system-wide and per-process times
 * through a reflectively obtained read method. It turns the difference from the previous readings
 * into percentages, then stores the current readings as the baseline, so each call measures the
 * interval since the last successful read. On API 24 and above, per-core figures from
 * HardwarePropertiesManager may replace the process percentage. Loading the class also loads two
 * native libraries.
 */
package conan.sdk;

import android.content.Context;
import android.os.Build;
import android.os.CpuUsageInfo;
import android.os.HardwarePropertiesManager;

import java.lang.reflect.Method;

/**
 * <pre>
 *     desc   : CPU监控工具
 * </pre>
 */
public class CpuMonitor {

    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * reading it forces class initialization, which loads the native libraries.
     */
    public static final int DEFAULT;


    // 采用 dirty global state 存储采集信息
    public static void updateCpuUsage(Context context) {
        // Stores the application context, not the passed one, in the shared globals, where
        // HeaderBuilder reads it for the timestamp and package name.
        SdkGlobals.appContext = context.getApplicationContext();
        // Created once and reused, because its prev* fields carry the baseline from one call to
        // the next.
        if (SdkGlobals.cpuStats == null) {
            SdkGlobals.cpuStats = new CpuStats();
        }
        CpuStats cpuStats = SdkGlobals.cpuStats;

        // Any exception from the reflective reads or the arithmetic is swallowed, leaving
        // cpuUsage, busyPercent and the baselines as the previous call left them.
        try {
            // /proc/stat 读取失败时直接返回
            if (cpuStats.readMethod != null && cpuStats.cpuPath != null
                    && !((Boolean) cpuStats.readMethod.invoke(null, "/proc/stat", CpuStats.STAT_TAG, null, cpuStats.statTimes, null))) {
                return;
            }
            // Deltas are computed only when the process read succeeds; a null readMethod or
            // cpuPath skips the block, so no baseline moves.
            if (cpuStats.readMethod != null && cpuStats.cpuPath != null
                    && ((Boolean) cpuStats.readMethod.invoke(null, cpuStats.cpuPath, CpuStats.CPU_TAG, null, cpuStats.cpuTimes, null))) {

                // Slots 2 and 3 of cpuTimes are the process's user and system times.
                cpuStats.processUserTime = cpuStats.cpuTimes[2];
                cpuStats.processSystemTime = cpuStats.cpuTimes[3];

                // A process counter below its baseline gives zero for both process deltas instead
                // of a negative value.
                if (cpuStats.processUserTime >= cpuStats.prevProcessUserTime
                        && cpuStats.processSystemTime >= cpuStats.prevProcessSystemTime) {
                    cpuStats.processUserDelta = (int) (cpuStats.processUserTime - cpuStats.prevProcessUserTime);
                    cpuStats.processSystemDelta = (int) (cpuStats.processSystemTime - cpuStats.prevProcessSystemTime);
                } else {
                    cpuStats.processUserDelta = 0;
                    cpuStats.processSystemDelta = 0;
                }

                // Slots 0 and 1 are summed into one user-plus-nice figure, and slots 2 to 6 are
                // taken as system, idle, iowait, irq and softirq.
                long nowUserNice = cpuStats.statTimes[0] + cpuStats.statTimes[1];
                long nowSystem = cpuStats.statTimes[2];
                long nowIdle = cpuStats.statTimes[3];
                long nowIOWait = cpuStats.statTimes[4];
                long nowIRQ = cpuStats.statTimes[5];
                long nowSoftIRQ = cpuStats.statTimes[6];
                long totalDelta;
                // If any of the six counters went backwards, every delta and totalDelta become
                // zero, so no percentage is computed this round.
                if (nowUserNice >= cpuStats.prevUserNice
                        && nowSystem >= cpuStats.prevSystem
                        && nowIOWait >= cpuStats.prevIowait
                        && nowIRQ >= cpuStats.prevIrq
                        && nowSoftIRQ >= cpuStats.prevSoftIrq
                        && nowIdle >= cpuStats.prevIdle) {
                    cpuStats.userNiceDelta = (int) (nowUserNice - cpuStats.prevUserNice);
                    cpuStats.systemDelta = (int) (nowSystem - cpuStats.prevSystem);
                    cpuStats.iowaitDelta = (int) (nowIOWait - cpuStats.prevIowait);
                    cpuStats.irqDelta = (int) (nowIRQ - cpuStats.prevIrq);
                    cpuStats.softIrqDelta = (int) (nowSoftIRQ - cpuStats.prevSoftIrq);
                    cpuStats.idleDelta = (int) (nowIdle - cpuStats.prevIdle);

                    totalDelta = cpuStats.userNiceDelta + cpuStats.systemDelta
                            + cpuStats.iowaitDelta + cpuStats.irqDelta
                            + cpuStats.softIrqDelta + cpuStats.idleDelta;
                } else {
                    cpuStats.userNiceDelta = 0;
                    cpuStats.systemDelta = 0;
                    cpuStats.iowaitDelta = 0;
                    cpuStats.irqDelta = 0;
                    cpuStats.softIrqDelta = 0;
                    cpuStats.idleDelta = 0;
                    totalDelta = 0;
                }

                if (totalDelta > 1) { // 去除总干扰，两者相加应该高于1才可以计算cpu和用户比例
                    // Integer division truncates. Example: process deltas 30 + 10 over a
                    // totalDelta of 400 give cpuUsage 10, and userNice 150 plus system 50 give
                    // busyPercent 50.
                    int cpuUsage = Math.abs((int) ((cpuStats.processUserDelta + cpuStats.processSystemDelta) * 100 / totalDelta));

                    int userRatio = Math.abs((int) ((cpuStats.userNiceDelta + cpuStats.systemDelta) * 100 / totalDelta));
                    cpuStats.cpuUsage = cpuUsage;
                    cpuStats.busyPercent = userRatio;


                    // 不过可能会存在错误情况
                    if (cpuStats.busyPercent > 100) {
                        cpuStats.busyPercent = 100;
                    }
                    // cpu占用不应大于用户占比
                    if (cpuStats.cpuUsage > cpuStats.busyPercent) {
                        cpuStats.cpuUsage = cpuStats.busyPercent;
                    }
                }

                // Baselines advance even when totalDelta was too small or a counter went
                // backwards, so the next call measures from these readings.
                cpuStats.prevProcessUserTime = cpuStats.processUserTime;
                cpuStats.prevProcessSystemTime = cpuStats.processSystemTime;
                cpuStats.prevUserNice = nowUserNice;
                cpuStats.prevSystem = nowSystem;
                cpuStats.prevIowait = nowIOWait;
                cpuStats.prevIrq = nowIRQ;
                cpuStats.prevSoftIrq = nowSoftIRQ;
                cpuStats.prevIdle = nowIdle;
            }
        } catch (Exception ex) {
        }

        // On API 24 and above this replaces cpuUsage with the share, in percent, of the cores'
        // active time in their total time. If the service is null or throws, or reports no time,
        // the earlier value stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                HardwarePropertiesManager manager = (HardwarePropertiesManager) context.getSystemService(Context.HARDWARE_PROPERTIES_SERVICE);
                if (manager != null) {
                    CpuUsageInfo[] infos = manager.getCpuUsages();
                    long active = 0, total = 0;
                    for (CpuUsageInfo info : infos) {
                        active += info.getActive();
                        total += info.getTotal();
                    }
                    // Example: two cores with active times 30 and 70, each out of a total of 100,
                    // give 100 * 100 / 200 = 50.
                    cpuStats.cpuUsage = (int) (active * 100 / total);
                }
            } catch (Exception e) {
            }
        }
    }

    static {
        // A failure to load either library, including UnsatisfiedLinkError, is ignored, so the
        // class still initializes without the native code.
        DEFAULT = 0;
        try {
            System.loadLibrary("gxx_personality");
            System.loadLibrary("alivc_conan");
        } catch (Throwable ignored) {
        }
    }

}
