// Stand-in for the MoPub SDK: MoPubLog levels.
package com.mopub.common.logging;

public final class MoPubLog {
    public enum LogLevel { NONE, INFO, DEBUG }
}
