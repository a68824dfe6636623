/*
 * Thread-shared object pool holding up to 12 instances. acquire and release both synchronize on
 * the lock field.
 */
package app.util;

import androidx.core.util.Pools;

public final class SynchronizedPool<T> extends Pools.SimplePool<T> {

    public final Object lock = new Object();

    public SynchronizedPool() {
        // With capacity 12, release returns false once the pool is full, and acquire returns null
        // when it is empty.
        super(12);
    }

    @Override
    public final T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }

    @Override
    public final boolean release(T instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }
}
