package conan.sdk.log;

/**
 * <pre>
 *     desc   : 日志输出模式
 * </pre>
 */
public enum LogMode {
    /**
     * getMode returns 1, 2 or 3, and 3 means file plus print.
     */
    AlivcLogModeLocalPrint(1), // 本地打印
    AlivcLogModeLocalFile(2), // 本地文件
    AlivcLogModeFileAndPrint(3); // 本地文件 + 本地打印

    private int value;

    private LogMode(int value) {
        this.value = value;
    }

    public int getMode() {
        return value;
    }
}
