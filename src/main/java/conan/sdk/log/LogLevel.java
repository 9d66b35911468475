package conan.sdk.log;

/**
 * The lowest level a conan log keeps.
 */
public enum LogLevel {
    AlivcLogLevelDebug
}
