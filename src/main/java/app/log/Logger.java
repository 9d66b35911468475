/*
 * Defines five ranked log levels, each pairing a severity from 0 to 4 with a one-letter label, and
 * a static log method that branches on the level it is given.
 */
package app.log;

public class Logger {

    public static class Level {
        public static final Level VERBOSE = new Level(0, "V");

        public static final Level DEBUG = new Level(1, "D");

        public static final Level INFO = new Level(2, "I");

        public static final Level WARN = new Level(3, "W");

        public static final Level ERROR = new Level(4, "E");

        public int severity = -1;
        public String label = "";

        public Level(int severity, String label) {
            this.severity = severity;
            this.label = label;
        }
    }

    public static void log(String tag, String content, Level level) {
        // Any level whose severity is at most VERBOSE's 0 takes the first branch. The other
        // branches match by identity, so a new Level with the same numbers as a constant still
        // falls through to the last branch. A null level throws NullPointerException here.
        if (Level.VERBOSE.severity >= level.severity) {
            CharSequence charSequence = content;
        } else {
            if (level == Level.VERBOSE) {
                CharSequence charSequence = content;
            } else {
                if (level == Level.DEBUG) {
                    CharSequence charSequence = content;
                } else {
                    if (level == Level.INFO) {
                        CharSequence charSequence = content;
                    } else {
                        CharSequence charSequence = content;
                    }
                }
            }
        }
    }
}
