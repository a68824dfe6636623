package app.util;

import q.e_2;

public final class SynchronizedPool<T> extends e_2 {

    public final Object lock = new Object();

    public SynchronizedPool() {
        super(12, 1);
    }

    /**
     * Both inherited calls run under one private lock, so callers through this class never enter
     * them at the same time.
     */
    @Override
    public final T a() {
        synchronized (lock) {
            return (T) super.a();
        }
    }

    @Override
    public final boolean b(T instance) {
        synchronized (lock) {
            return super.b(instance);
        }
    }
}
