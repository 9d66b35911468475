package app.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Names new media files and copies picked content into the app's files.
 */
public final class MediaFiles {

    public static final int BUFFER_SIZE = 8192;

    /** How many files have been named so far. */
    public static int sequence;

    private MediaFiles() {
    }

    /** A new, not yet existing file in the directory, with the given extension (".mp4"). */
    public static File createFile(File directory, String extension) {
        sequence++;
        return new File(directory, UUID.randomUUID() + extension);
    }

    /** Copies the content behind the uri into a new file in the cache directory. */
    public static File copyUriToFile(Context context, Uri uri, String extension) {
        File file = createFile(context.getCacheDir(), extension);
        try (InputStream input = context.getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }
}
