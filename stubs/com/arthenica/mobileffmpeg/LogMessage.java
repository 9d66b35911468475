// Stand-in for mobile-ffmpeg: LogMessage.
package com.arthenica.mobileffmpeg;

/**
 * Keeps only the text; mobile-ffmpeg's also carries a level.
 */
public class LogMessage {
    private final String text;

    public LogMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
