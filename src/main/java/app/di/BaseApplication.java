/*
 * Owns the app-wide component: the manager builds AppComponent from the supplier on demand, and
 * onCreate fetches it and runs its inject() once, before the platform's own onCreate.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import nl.ralvalix.CargoFloorApplication;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    /**
     * The supplier passes this application as the context, along with four separate AppModule
     * instances.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(BaseApplication.this), new AppModule(),
                    new AppModule(), new AppModule(), new AppModule());
        }
    });
    public boolean injected = false;


    @Override
    public final Object generatedComponent() {

        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!injected) {
            injected = true;
            ApplicationComponent component = (ApplicationComponent) generatedComponent();
            // The cast requires the concrete application to be CargoFloorApplication; any other
            // subclass throws ClassCastException here.
            CargoFloorApplication application = (CargoFloorApplication) this;
            component.inject();
        }
        super.onCreate();
    }
}
