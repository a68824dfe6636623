package app.core;

import a5.BaseContainer;

import java.util.concurrent.Executor;

public final class AppContainer extends BaseContainer {
    public static volatile AppContainer instance;
    public static final Executor executor;

    /**
     * Double-checked locking. The volatile field makes the unlocked read see a fully built
     * instance.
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

    public AppConfig config;

    static {
        // Looks up the config executor on each call, so it can be replaced at runtime.
        executor = new Executor() {
            @Override // java.util.concurrent.Executor
            public final void execute(Runnable command) {
                AppContainer.getInstance().config.executor.execute(command);
            }
        };
    }

    public AppContainer() {
        this.config = new AppConfig();
    }
}
