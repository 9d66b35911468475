/*
 * Accepts any file name that ends in ".ttf" in any letter case; the constructor argument is
 * ignored.
 */
package app.vod.text;

import java.io.File;
import java.io.FilenameFilter;

public class FontFileFilter implements FilenameFilter {
    public FontFileFilter(TextBitmapGenerator generator) {}

    @Override
    public boolean accept(File dir, String name) {
        if (name.toLowerCase().endsWith(".ttf")) {
            return true;
        }
        return false;
    }
}
