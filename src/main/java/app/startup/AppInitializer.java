/*
 * Runs startup initializers declared in manifest metadata, in dependency order. discoverComponents
 * picks the metadata keys whose value equals the androidx_startup string, loads each key as a
 * class and keeps those implementing Initializer. initializeComponent then builds each one,
 * recursively building its dependencies first, and caches the created object in components so that
 * shared dependencies are created once. The initializing set tracks the current dependency chain
 * to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.core.os.TraceCompat;
import nl.ralvalix.cargofloorapp.R;

public final class AppInitializer {
    public static volatile AppInitializer sInstance;

    public final HashMap components;
    public final Context mContext;
    public final HashSet mDiscovered = new HashSet();
    public static final Object sLock = new Object();

    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public AppInitializer(Context context) {
        // Keeps the application context, so the singleton does not hold an Activity beyond its
        // lifetime.
        this.mContext = context.getApplicationContext();
        this.components = new HashMap();
    }

    public final void discoverComponents(Bundle meta) {
        String appString = this.mContext.getString(R.string.androidx_startup);
        if (meta != null) {
            try {
                HashSet components = new HashSet();
                for (String key : meta.keySet()) {
                    if (appString.equals(meta.getString(key, null))) {
                        Class clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.mDiscovered.add(clazz);
                        }
                    }
                }
                // Iterates every discovered class, including ones found by earlier calls; classes
                // already built are simply returned from components.
                for (Class initializerClass : (HashSet<Class>) this.mDiscovered) {
                    initializeComponent(initializerClass, components);
                }
            } catch (ClassNotFoundException e) {
                // A metadata key that names a missing class aborts startup with an unchecked
                // StartupException.
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class clazz, HashSet initializing) {
        Object component;
        boolean isTracingEnabled = TraceCompat.isEnabled();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // Example: A depends on B and B depends on A; building A adds A, recursing into B adds
            // B, and B's request for A finds A still in the set and throws.
            if (initializing.contains(clazz)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", clazz.getName()));
            }
            if (!this.components.containsKey(clazz)) {
                initializing.add(clazz);
                try {
                    // Each initializer needs an accessible no-argument constructor; reflection
                    // failures, like any error from its dependencies or from create, are wrapped
                    // in StartupException.
                    Initializer initializer = (Initializer) clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List<Class> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class next : dependencies) {
                            if (!this.components.containsKey(next)) {
                                initializeComponent(next, initializing);
                            }
                        }
                    }
                    Object instance = initializer.create(this.mContext);
                    initializing.remove(clazz);
                    this.components.put(clazz, instance);
                    component = instance;
                } catch (Throwable th2) {
                    throw new StartupException(th2);
                }
            } else {
                component = this.components.get(clazz);
            }
        } finally {
            Trace.endSection();
        }
        return component;
    }
}
