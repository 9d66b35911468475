/*
 * Final holder for one shared constant, a default value of zero.
 */
package app.recorder;

public final class RecorderConstants {

    public static final int DEFAULT_VALUE = 0;

}
