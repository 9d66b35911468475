/*
 * Enumerates log upload network policies, each mapped to a fixed integer code that getStrategy
 * returns.
 */
package conan.sdk.log;

/**
 *
 * <pre>
 *     desc   : 日志上传策略参数
 * </pre>
 */

public enum UploadStrategy {
    AlivcLogUploadStrategyAll(0), // 允许所有网络
    AlivcLogUploadStrategyWifi(1); // 只允许wifi网络

    private UploadStrategy(int value) {
        this.value = value;
    }

    private int value;

    public int getStrategy() {
        return value;
    }
}
