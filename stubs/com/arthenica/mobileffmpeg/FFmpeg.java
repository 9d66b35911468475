// Stand-in for mobile-ffmpeg's FFmpeg: hands the same arguments on to the machine's ffmpeg and answers with its exit code.
package com.arthenica.mobileffmpeg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;

    /** Runs ffmpeg with the arguments and waits for it; its output goes to the LogCallback, if one is set. */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes());
            if (Config.a_4 != null) {
                Config.a_4.apply(new LogMessage(output));
            }
            return process.waitFor();
        } catch (Exception e) {
            return 1;
        }
    }
}
