/*
 * Ties a "<name>.lck" file in the given directory to an in-process ReentrantLock. Every guard
 * built for the same absolute path shares that one lock. release closes the channel if one was
 * set, ignoring close errors, then unlocks.
 */
package app.filelock;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLockGuard {

    // one in-process lock per lock file path, shared by all instances
    public static final HashMap locksByPath = new HashMap();

    public FileLockGuard(String name, File file, boolean shared) {
        this.lockFile = new File(file, name + ".lck");

        String absolutePath = lockFile.getAbsolutePath();
        HashMap locks = FileLockGuard.locksByPath;
        Lock lock;
        // The map is guarded by its own monitor, so two threads building guards for one path
        // cannot create two different locks.
        synchronized (locks) {
            lock = (Lock) locks.get(absolutePath);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(absolutePath, lock);
            }
        }
        this.lock = lock;
        this.shared = shared;
    }

    public final void release() {
        FileChannel lockChannel = this.channel;
        if (lockChannel != null) {
            try {
                lockChannel.close();
            } catch (IOException ignored) {
            }
        }
        // ReentrantLock.unlock throws IllegalMonitorStateException unless the calling thread holds
        // the lock. Call release only after the lock has been taken.
        lock.unlock();
    }

    public FileChannel channel;
    public final File lockFile;
    public final Lock lock;
    public final boolean shared;
}
