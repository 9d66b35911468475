// Stand-in for the Base64 encoder state the SDK inlines (as android.util.Base64's): settings from the
// android.util.Base64 flags, the alphabet, and the bytes held over between calls.
package com.media.common.codec;

import android.util.Base64;

public class Base64Encoder extends Base64Coder {
    private static final byte[] STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    private static final byte[] URL_SAFE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes();

    public final boolean doPadding, doNewline, doCr;
    public final byte[] alphabet;
    public final byte[] tail = new byte[2];
    public int tailLen;
    /** Groups of 3 bytes left on the current line (19 a line), -1 without line breaks. */
    public int count;

    public Base64Encoder(int flags, byte[] output) {
        this.output = output;
        doPadding = (flags & Base64.NO_PADDING) == 0;
        doNewline = (flags & Base64.NO_WRAP) == 0;
        doCr = (flags & Base64.CRLF) != 0;
        alphabet = (flags & Base64.URL_SAFE) == 0 ? STANDARD : URL_SAFE;
        count = doNewline ? 19 : -1;
    }
}
