/*
 * Int-keyed store over an Android SparseArray in which put, get and remove each hold the
 * instance's monitor, so concurrent callers take turns; owner and nativeCleaner are only stored
 * here.
 */
package unnamed;

import android.util.SparseArray;

import com.qihoo360.mobilesafe.opti.mmclean.MMCleanNativeImpl;

public class SparseCache<T> {
    public final CacheOwner owner;
    public final MMCleanNativeImpl nativeCleaner;
    public final SparseArray<T> entries;

    public SparseCache(CacheOwner owner, MMCleanNativeImpl nativeCleaner) {
        this.owner = owner;
        this.nativeCleaner = nativeCleaner;
        this.entries = new SparseArray<>();
    }

    public void put(int key, T value) {
        synchronized (this) {
            this.entries.put(key, value);
        }
    }

    public T get(int key) {
        synchronized (this) {
            // A missing key yields null, since SparseArray.get without a default value returns
            // null.
            return this.entries.get(key);
        }
    }

    public void remove(int key) {
        synchronized (this) {
            this.entries.remove(key);
        }
    }
}
