package bitmap.cache;

/**
 * Tracks a bitmap cache's use; it counts nothing yet.
 */
public class Tracker {
}
