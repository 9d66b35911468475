// Stand-in for the Base64 codec state the SDK inlines (as android.util.Base64's): the output and its length.
package com.media.common.codec;

public abstract class Base64Coder {
    public byte[] output;
    public int op;
}
