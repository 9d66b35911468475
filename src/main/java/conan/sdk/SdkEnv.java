package conan.sdk;

/**
 *
 * <pre>
 *     desc   : SDK环境类型枚举
 * </pre>
 */

public enum SdkEnv {
    /**
     * getSDKEnv returns 1, 2 or 3 for these constants.
     */
    ENV_DAILY(1), // 日常
    ENV_PRE(2), // 预发
    EN_ONLINE(3); // 线上

    private int value;

    private SdkEnv(int value) {
        this.value = value;
    }

    public int getSDKEnv() {
        return value;
    }

}
