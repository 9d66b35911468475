// Adapter: the minified name of ExoPlayer's DefaultAllocator (final there, so held).
package j.u.b.b.m1;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class p_2 {
    public final DefaultAllocator allocator;

    public p_2(boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
        allocator = new DefaultAllocator(trimOnReset, individualAllocationSize, initialAllocationCount);
    }
}
