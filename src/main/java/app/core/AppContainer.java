/*
 * Lazily created process-wide TaskExecutor that forwards disk-IO work, main-thread posting and
 * main-thread checks to a DefaultTaskExecutor held in delegate.
 */
package app.core;

import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

public final class AppContainer extends TaskExecutor {
    public static volatile AppContainer instance;
    public static final Executor executor;

    /**
     * Double-checked locking: the volatile read skips the lock once the instance exists, and the
     * second check under the class lock stops two racing threads from each creating one.
     */
    public static AppContainer getInstance() {
        AppContainer appContainer = instance;
        if (appContainer != null) {
            return appContainer;
        }
        synchronized (AppContainer.class) {
            if (instance == null) {
                instance = new AppContainer();
            }
        }
        return instance;
    }

    /**
     * Public and non-final, so assigning a new delegate redirects every forwarded call, including
     * the static executor.
     */
    public DefaultTaskExecutor delegate;

    static {
        // Looks up the delegate executor on each call, so it can be replaced at runtime.
        executor = new Executor() {
            @Override // java.util.concurrent.Executor
            public final void execute(Runnable command) {
                // The first execution also creates the singleton through getInstance.
                AppContainer.getInstance().delegate.executeOnDiskIO(command);
            }
        };
    }

    public AppContainer() {
        this.delegate = new DefaultTaskExecutor();
    }

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    @Override
    public final boolean isMainThread() {
        return delegate.isMainThread();
    }
}
