package app.ui.listeners2;

/**
 * The default value the dialog listeners read.
 */
public final class DialogHost {
    public static final int DEFAULT_VALUE = 0;
}
