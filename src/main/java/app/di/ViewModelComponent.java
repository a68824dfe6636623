/*
 * Builds the app's ViewModels for one ViewModel scope. getHiltViewModelMap exposes six providers
 * keyed by ViewModel class name, and since none of them is wrapped for caching, each get() builds
 * a new ViewModel. The Bluetooth connection manager, the database and the API service come from
 * AppComponent's singleton providers and are shared. Repositories, SettingsStore, ResourceProvider
 * and the Bluetooth helpers are created anew for each ViewModel. The two repository methods are
 * the common path by which every DAO reaches a ViewModel.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import app.bluetooth.BluetoothConnectionManager;
import app.bluetooth.BluetoothAdapterProvider;
import app.bluetooth.BluetoothPermissions;
import resources.ResourceProvider;
import app.services.SettingsStore;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;

import data.repositories.BluetoothDeviceRepository;
import data.repositories.ButtonModelRepository;

import bluetooth.db.BluetoothDeviceDao;
import bluetooth.db.ButtonDao;

import kotlin.jvm.internal.Intrinsics;

import nl.ralvalix.cargofloorapp.data.AppDatabase;
import nl.ralvalix.cargofloorapp.ui.main.MainViewModelBase;
import nl.ralvalix.cargofloorapp.ui.onboarding.OnBoardingViewModel;
import nl.ralvalix.cargofloorapp.ui.settings.SettingsViewModel;
import nl.ralvalix.cargofloorapp.ui.status.StatusDialogViewModel;
import nl.ralvalix.cargofloorapp.ui.status.StatusViewModel;
import nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel;

public final class ViewModelComponent extends ViewModelComponentBase {
    /**
     * This is the only link to the app-wide singletons and the application context; the retained
     * component passed to the constructor is not kept.
     */
    public final AppComponent appComponent;

    /**
     * These wrap SwitchingProviders with indexes 0 to 5, matching the case order in get(), and are
     * not cached.
     */
    public SwitchingProvider mainViewModelProvider;
    public SwitchingProvider onBoardingViewModelProvider;
    public SwitchingProvider settingsViewModelProvider;
    public SwitchingProvider statusDialogViewModelProvider;
    public SwitchingProvider statusViewModelProvider;
    public SwitchingProvider threeButtonViewModelProvider;

    public ViewModelComponent(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        mainViewModelProvider = new SwitchingProvider(appComponent, this, 0);
        onBoardingViewModelProvider = new SwitchingProvider(appComponent, this, 1);
        settingsViewModelProvider = new SwitchingProvider(appComponent, this, 2);
        statusDialogViewModelProvider = new SwitchingProvider(appComponent, this, 3);
        statusViewModelProvider = new SwitchingProvider(appComponent, this, 4);
        threeButtonViewModelProvider = new SwitchingProvider(appComponent, this, 5);
    }

    /**
     * Builds a new repository on every call, from two DAOs of the one app-wide database. Note that
     * this calls bluetoothDeviceDao() while provideButtonModelRepository calls buttonDao(). A null
     * DAO throws NullPointerException.
     */
    public static BluetoothDeviceRepository provideBluetoothDeviceRepository(ViewModelComponent viewModelComponent) {
        // It builds its own ButtonModelRepository first, so each device repository holds a button
        // repository separate from every other one.
        ButtonModelRepository buttonModelRepository = viewModelComponent.provideButtonModelRepository();
        AppModule module = viewModelComponent.appComponent.databaseModule;
        // The database provider caches, so every repository shares the one AppDatabase; whichever
        // call comes first builds it and checks it.
        AppDatabase
                appDatabase = viewModelComponent.appComponent.appDatabaseProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        BluetoothDeviceDao bluetoothDeviceDao = appDatabase.bluetoothDeviceDao();
        if (bluetoothDeviceDao == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        BluetoothDeviceRepository bluetoothDeviceRepository = new BluetoothDeviceRepository(buttonModelRepository, bluetoothDeviceDao);
        return bluetoothDeviceRepository;
    }

    /**
     * A new map is built on every call. The keys are the fully qualified ViewModel class names, so
     * moving or renaming a ViewModel class needs the matching key changed here.
     */
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // The 6 is the expected entry count, one per provider.
        MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(6);
        mapBuilder.put("nl.ralvalix.cargofloorapp.ui.main.MainViewModelBase", mainViewModelProvider);
        mapBuilder.put("nl.ralvalix.cargofloorapp.ui.onboarding.OnBoardingViewModel", onBoardingViewModelProvider);
        mapBuilder.put("nl.ralvalix.cargofloorapp.ui.settings.SettingsViewModel", settingsViewModelProvider);
        mapBuilder.put("nl.ralvalix.cargofloorapp.ui.status.StatusDialogViewModel", statusDialogViewModelProvider);
        mapBuilder.put("nl.ralvalix.cargofloorapp.ui.status.StatusViewModel", statusViewModelProvider);
        mapBuilder.put("nl.ralvalix.cargofloorapp.ui.threebutton.ThreeButtonViewModel", threeButtonViewModelProvider);
        return mapBuilder.build();
    }

    /**
     * Each call returns a new repository around the buttonDao of the shared database. A null
     * database fails the Kotlin parameter check, and a null DAO throws NullPointerException.
     */
    public final ButtonModelRepository provideButtonModelRepository() {
        AppModule module = appComponent.databaseModule;
        AppDatabase
                appDatabase = appComponent.appDatabaseProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
        ButtonDao buttonDao = appDatabase.buttonDao();
        if (buttonDao == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        ButtonModelRepository buttonModelRepository = new ButtonModelRepository(buttonDao);
        return buttonModelRepository;
    }

    /**
     * Uses the same index dispatch as AppComponent, but the result is never cached. It can reach
     * both levels: the app-level singletons and this component's repository methods.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final ViewModelComponent viewModelComponent;
        public final int index;

        public SwitchingProvider(AppComponent appComponent, ViewModelComponent viewModelComponent,
                          int index) {
            this.appComponent = appComponent;
            this.viewModelComponent = viewModelComponent;
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Indexes 0 to 5 are the six ViewModels in the order of getHiltViewModelMap, and any
            // other index throws AssertionError.
            switch (index) {
                case 0:
                    return (T)
                            new MainViewModelBase();
                case 1: {
                    // OnBoardingViewModel gets a SettingsStore built from the application context,
                    // and appModule is only null-checked.
                    AppModule module = appComponent.appModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                    module.getClass();
                    SettingsStore settingsStore = new SettingsStore(context);
                    return (T) new OnBoardingViewModel(settingsStore);
                }
                case 2: {
                    // The connection manager is the shared one, but the device repository and the
                    // button repository passed with it are separate objects, each from its own
                    // call.
                    BluetoothConnectionManager connectionManager = appComponent.bluetoothConnectionManagerProvider.get();
                    BluetoothDeviceRepository deviceRepository = provideBluetoothDeviceRepository(viewModelComponent);
                    ButtonModelRepository buttonRepository = viewModelComponent.provideButtonModelRepository();
                    AppModule module = appComponent.appModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                    module.getClass();
                    ResourceProvider resourceProvider = new ResourceProvider(context);
                    return (T) new SettingsViewModel(connectionManager, deviceRepository, buttonRepository, resourceProvider);
                }
                case 3:
                    // If nothing has asked for the API service yet, this get() builds the HTTP
                    // client and the Retrofit service in AppComponent.
                    return (T) new StatusDialogViewModel(appComponent.apiServiceProvider.get());
                case 4:
                    // This ViewModel gets the same connection manager instance as the settings and
                    // three-button ViewModels.
                    return (T) new StatusViewModel(appComponent.bluetoothConnectionManagerProvider.get());
                case 5: {
                    BluetoothConnectionManager connectionManager = appComponent.bluetoothConnectionManagerProvider.get();
                    // All three context lookups read the same application context module.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.applicationContextModule);
                    AppModule storeModule = viewModelComponent.appComponent.appModule;
                    Context storeContext = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.applicationContextModule);
                    storeModule.getClass();
                    SettingsStore settingsStore = new SettingsStore(storeContext);
                    BluetoothPermissions permissions = new BluetoothPermissions(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.applicationContextModule));
                    // Unlike BluetoothConnectionManager, the adapter provider is built fresh for
                    // each ViewModel, along with its own SettingsStore and permissions.
                    BluetoothAdapterProvider adapterProvider = new BluetoothAdapterProvider(context, settingsStore, permissions);
                    // As in case 2, the device and button repositories are separate instances,
                    // each with its own button repository inside.
                    BluetoothDeviceRepository deviceRepository = provideBluetoothDeviceRepository(viewModelComponent);
                    ButtonModelRepository buttonRepository = viewModelComponent.provideButtonModelRepository();
                    AppModule resourceModule = appComponent.appModule;
                    Context resourceContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                    resourceModule.getClass();
                    ResourceProvider resourceProvider = new ResourceProvider(resourceContext);
                    return (T) new ThreeButtonViewModel(connectionManager, adapterProvider, deviceRepository, buttonRepository, resourceProvider);
                }
                default:
                    throw new AssertionError(index);
            }
        }
    }
}
