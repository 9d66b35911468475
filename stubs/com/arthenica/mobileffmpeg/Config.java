// Stand-in for mobile-ffmpeg: Config (log and statistics callbacks).
package com.arthenica.mobileffmpeg;

public class Config {
    public static LogCallback a_4;
    public static StatisticsCallback c_3;
}
