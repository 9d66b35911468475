/*
 * Wraps an Android SparseArray so that each call runs while holding one monitor, the wrapper
 * instance itself. Each method holds the lock for only one call, so a caller that pairs calls such
 * as size and then keyAt has to synchronize on lock itself to keep the index valid between them.
 */
package app.paster;

import android.util.SparseArray;

public class SynchronizedSparseArray<E> {

    public final SparseArray<E> array;
    public final Object lock;

    public SynchronizedSparseArray(SparseArray<E> array) {
        this.array = array;
        // The lock is the wrapper itself, so code that synchronizes on the wrapper object also
        // excludes these methods.
        this.lock = this;
    }

    public E get(int key) {
        synchronized (lock) {
            return array.get(key);
        }
    }

    public void put(int key, E value) {
        synchronized (lock) {
            array.put(key, value);
        }
    }

    public int size() {
        synchronized (lock) {
            return array.size();
        }
    }

    public int keyAt(int index) {
        synchronized (lock) {
            return array.keyAt(index);
        }
    }

    public E valueAt(int index) {
        synchronized (lock) {
            return array.valueAt(index);
        }
    }

    public void clear() {
        synchronized (lock) {
            array.clear();
        }
    }

    /**
     * Scans every slot and compares with equals, where a null value matches only a null slot;
     * returns -1 when no slot matches.
     */
    public int indexOfValue(E value) {
        synchronized (lock) {
            final int n = array.size();
            for (int i = 0; i < n; i++) {
                if (value == null) {
                    if (array.valueAt(i) == null) {
                        return i;
                    }
                }
                else if (value.equals(array.valueAt(i))) {
                    return i;
                }
            }
            return -1;
        }
    }

    public void removeAt(int index) {
        synchronized (lock) {
            array.removeAt(index);
        }
    }

    /**
     * Returns a copy of the inner SparseArray, not a new wrapper, so the copy is not guarded by
     * this lock.
     */
    @Override
    public Object clone() {
        synchronized (lock) {
            return array.clone();
        }
    }
}
