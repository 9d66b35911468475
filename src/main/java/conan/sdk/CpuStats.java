package conan.sdk;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * The CPU counters CpuMonitor samples, with the previous sample's values that its deltas need.
 * statTimes come from the "cpu" line of /proc/stat (user, nice, system, idle, iowait, irq, softirq);
 * cpuTimes from this process's stat file (minor faults, major faults, user time, system time).
 */
public class CpuStats {
    /** Flags of a proc-file format entry, as android.os.Process.readProcFile takes them. */
    private static final int PROC_SPACE_TERM = ' ';
    private static final int PROC_COMBINE = 0x100;
    private static final int PROC_PARENS = 0x200;
    private static final int PROC_OUT_LONG = 0x2000;

    public static final int[] STAT_TAG = {
            PROC_SPACE_TERM | PROC_COMBINE,
            PROC_SPACE_TERM | PROC_OUT_LONG, PROC_SPACE_TERM | PROC_OUT_LONG, PROC_SPACE_TERM | PROC_OUT_LONG,
            PROC_SPACE_TERM | PROC_OUT_LONG, PROC_SPACE_TERM | PROC_OUT_LONG, PROC_SPACE_TERM | PROC_OUT_LONG,
            PROC_SPACE_TERM | PROC_OUT_LONG};

    public static final int[] CPU_TAG = {
            PROC_SPACE_TERM, PROC_SPACE_TERM | PROC_PARENS, PROC_SPACE_TERM, PROC_SPACE_TERM, PROC_SPACE_TERM,
            PROC_SPACE_TERM, PROC_SPACE_TERM, PROC_SPACE_TERM, PROC_SPACE_TERM,
            PROC_SPACE_TERM | PROC_OUT_LONG, PROC_SPACE_TERM, PROC_SPACE_TERM | PROC_OUT_LONG, PROC_SPACE_TERM,
            PROC_SPACE_TERM | PROC_OUT_LONG, PROC_SPACE_TERM | PROC_OUT_LONG};

    /** readProcFile below, called by CpuMonitor through reflection. */
    public Method readMethod;
    public String cpuPath = "/proc/self/stat";
    public final long[] statTimes = new long[7];
    public final long[] cpuTimes = new long[4];

    public long processUserTime, processSystemTime, prevProcessUserTime, prevProcessSystemTime;
    public long prevUserNice, prevSystem, prevIdle, prevIowait, prevIrq, prevSoftIrq;
    public int processUserDelta, processSystemDelta;
    public int userNiceDelta, systemDelta, idleDelta, iowaitDelta, irqDelta, softIrqDelta;
    public int cpuUsage, busyPercent;

    public CpuStats() {
        try {
            readMethod = CpuStats.class.getMethod("readProcFile", String.class, int[].class, String[].class, long[].class, float[].class);
        } catch (NoSuchMethodException e) {
            readMethod = null;
        }
    }

    /**
     * Reads the first line of a proc file into outLongs: the fields are split at spaces (a field in
     * parentheses, such as a process name, stays whole), and each field whose format entry has
     * PROC_OUT_LONG fills the next slot. False when the file cannot be read or has too few fields.
     */
    public static boolean readProcFile(String path, int[] format, String[] outStrings, long[] outLongs, float[] outFloats) {
        String line;
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            line = reader.readLine();
        } catch (IOException e) {
            return false;
        }
        if (line == null) {
            return false;
        }
        int pos = 0;
        int slot = 0;
        for (int entry : format) {
            while (pos < line.length() && line.charAt(pos) == ' ') {
                pos++;
            }
            if (pos >= line.length()) {
                return false;
            }
            int end = (entry & PROC_PARENS) != 0 && line.charAt(pos) == '(' ? line.lastIndexOf(')') + 1 : line.indexOf(' ', pos);
            if (end <= 0) {
                end = line.length();
            }
            if ((entry & PROC_OUT_LONG) != 0) {
                try {
                    outLongs[slot++] = Long.parseLong(line.substring(pos, end));
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            pos = end;
        }
        return true;
    }
}
