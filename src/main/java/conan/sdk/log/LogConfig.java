package conan.sdk.log;

import conan.sdk.LogBusiness;

/**
 *
 * <pre>
 *     desc   : 日志配置类
 * </pre>
 */
public class LogConfig {
    /**
     * business信息
     */
    public LogBusiness tracker;

}
