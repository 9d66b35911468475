package app.sdk.build;

/**
 * The SDK build's version code (version 3.14.0).
 */
public final class SdkBuildInfo {
    public static final int versionCode = 31400;
}
