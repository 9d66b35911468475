package com.drararia.drararia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits in real time for answers from other threads (the server stand-in, workers, ffmpeg): idles the
 * main looper until the condition holds, for at most a minute, then asserts it.
 */
public final class Settle {

    public static void settle(BooleanSupplier condition) throws InterruptedException {
        settle(condition, 0);
    }

    /** As settle, with the looper's clock moving on by step milliseconds each 50 ms (for delayed posts). */
    public static void settle(BooleanSupplier condition, long step) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
        assertTrue(condition.getAsBoolean());
    }
}
