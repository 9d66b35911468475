// Stand-in for mobile-ffmpeg: Statistics.
package com.arthenica.mobileffmpeg;

/**
 * Keeps only time; mobile-ffmpeg's has more figures.
 */
public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
