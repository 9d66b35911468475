package app.utils;

import java.util.regex.Pattern;

public class AppUtils {
    /** An application package name, such as the promoted apps' "com.status.mine". */
    public static final Pattern pattern = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]*(\\.[a-zA-Z][a-zA-Z0-9_]*)+$");
}
