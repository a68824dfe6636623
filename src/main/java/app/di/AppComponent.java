/*
 * Holds the application-wide object graph: five singletons, each built lazily behind a provider
 * that is wrapped so the first get() builds the object and later calls return that same instance.
 * One SwitchingProvider class builds all five, picking what to build from the index it was given,
 * and reads this component's context module and AppModule fields. The database and API cases check
 * their setup while building and throw on any mismatch. ViewModel-level code reaches these
 * singletons through the public provider fields, and retainedComponentBuilder passes this
 * component on to the next scope.
 */
package app.di;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import app.api.ApiService;
import app.bluetooth.BluetoothConnectionManager;
import app.preferences.PreferenceStore;
import app.services.LocationService;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import nl.ralvalix.cargofloorapp.data.AppDatabase;
import nl.ralvalix.cargofloorapp.data.AppDatabase_Impl;

import com.squareup.moshi.Moshi;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class AppComponent extends AppComponentBase {
    /**
     * Supplies the application Context to the location service, the Bluetooth connection manager
     * and the database cases.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * Each provider field is assigned once, in the constructor, around a SwitchingProvider whose
     * index selects the object: 0 preference store, 1 location service, 2 Bluetooth connection
     * manager, 3 database, 4 API service.
     */
    public Provider<ApiService> apiServiceProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<PreferenceStore> preferenceStoreProvider;
    public Provider<LocationService> locationServiceProvider;
    public Provider<BluetoothConnectionManager> bluetoothConnectionManagerProvider;
    /**
     * The field initializer runs before the constructor body, so self is already this component
     * when the providers below are created.
     */
    public final AppComponent self = this;
    /**
     * In the switch below, databaseModule is read only by case 3, retrofitModule only by case 4
     * and preferenceModule only by case 0, while appModule is read by ViewModelComponent. Each
     * read is a getClass() call whose only effect is a NullPointerException when the module is
     * null.
     */
    public final AppModule databaseModule;
    public final AppModule appModule;
    public final AppModule retrofitModule;
    public final AppModule preferenceModule;

    /**
     * The parameter order differs from the field order, so callers must pass the app, database,
     * preference and retrofit modules in that sequence. Nothing is built here; building waits for
     * the first get().
     */
    public AppComponent(ApplicationContextModule applicationContextModule, AppModule appModule, AppModule databaseModule, AppModule preferenceModule, AppModule retrofitModule) {
        this.preferenceModule = preferenceModule;
        this.applicationContextModule = applicationContextModule;
        this.appModule = appModule;
        this.databaseModule = databaseModule;
        this.retrofitModule = retrofitModule;
        // DoubleCheck makes each provider build once and then cache. Without it, every get() would
        // create a new store, database or Retrofit client.
        this.preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider(self, 0));
        this.locationServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
        this.bluetoothConnectionManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 2));
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(self, 3));
        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 4));
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // The same empty set is returned on every call, so this component contributes no value to
        // the flag.
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new builder that holds this component, so the retained scope can reach
        // the singletons.
        return new ActivityRetainedComponentBuilder(self);
    }

    /**
     * The body is empty, so the call from BaseApplication.onCreate fills in nothing on the
     * application.
     */
    @Override
    public final void inject() {
    }

    /**
     * One class serves all five providers. The index fixed at construction selects a switch case,
     * and the DoubleCheck wrapper decides how often get() actually runs.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final int index;

        public SwitchingProvider(AppComponent appComponent, int index) {
            this.appComponent = appComponent;
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // An index outside 0 to 4 falls to default and throws an AssertionError that carries
            // the index.
            switch (index) {
                case 0:
                    appComponent.preferenceModule.getClass();
                    return (T) new PreferenceStore();
                case 1:
                    return (T) new LocationService(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                case 2:
                    return (T) new BluetoothConnectionManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                case 3: {
                    // Builds the Room database from the generated AppDatabase implementation.
                    AppComponent component = appComponent;
                    AppModule module = component.databaseModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    module.getClass();
                    // The container starts empty, and the loop further down adds the auto
                    // migrations to it.
                    RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
                    // This one executor is passed twice to the configuration below, once for each
                    // executor slot.
                    Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
                    FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
                    ActivityManager activityManager;
                    DatabaseConfiguration configuration;
                    // Journal mode 3 is chosen only when the ActivityManager is available and the
                    // device is not low-RAM, otherwise 2. Further down, write-ahead logging is
                    // enabled only when this value is 3.
                    // (3 is RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING, 2 is TRUNCATE.)
                    configuration = new DatabaseConfiguration(context, "cargofloor-database", openHelperFactory, migrationContainer, null, false,
                            (activityManager = (ActivityManager) context.getSystemService("activity")) != null
                            && !activityManager.isLowRamDevice() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE, ioExecutor, ioExecutor,
                            null, true, false, null, null, null, null, null, new ArrayList<>(), new ArrayList<>());
                    // The implementation name is the canonical name minus its package, with the
                    // dots of nested classes turned into underscores, plus _Impl. For example,
                    // p.Outer.Inner in package p becomes Outer_Inner_Impl and is loaded as
                    // p.Outer_Inner_Impl, while a class in the default package keeps its full
                    // name.
                    String packageName = AppDatabase.class.getPackage().getName();
                    String canonicalName = AppDatabase.class.getCanonicalName();
                    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                            .replace('.', '_') + "_Impl";
                    Object instance;
                    try {
                        // The class is loaded and initialized through AppDatabase's own class
                        // loader, and then its no-argument constructor is called. Each of the
                        // three reflective failures is rethrown as a RuntimeException that names
                        // the class.
                        instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                                AppDatabase.class.getClassLoader()).newInstance();
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                                .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName)
                                .append(" does not exist").toString());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                                .append(AppDatabase.class.getCanonicalName()).toString());
                    } catch (InstantiationException e) {
                        throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                                .append(AppDatabase.class.getCanonicalName()).toString());
                    }
                    RoomDatabase database = (RoomDatabase) instance;
                    // init() creates the open helper and applies the whole configuration; the
                    // spec, migration, write-ahead-logging and converter steps below repeat it.
                    database.init(configuration);
                    // Every auto-migration spec class the database requires must match a
                    // configured instance, and every configured instance must be matched by some
                    // requirement. A miss in either direction throws IllegalArgumentException.
                    Set requiredSpecs = database.getRequiredAutoMigrationSpecs();
                    BitSet usedSpecs = new BitSet();
                    HashMap<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs = new HashMap<>();
                    for (Class specClass : (Set<Class>) requiredSpecs) {
                        // The scan runs backwards from the last configured spec, so when several
                        // are assignable the latest one added wins. Example: with configured [A,
                        // B] and required A, i starts at 1; B is not assignable, so i becomes 0; A
                        // matches, bit 0 is set and A is stored. B's bit 1 stays clear, so the
                        // check below throws.
                        int i = configuration.autoMigrationSpecs.size() - 1;
                        while (true) {
                            if (i < 0) {
                                i = -1;
                                break;
                            }
                            if (specClass.isAssignableFrom(configuration.autoMigrationSpecs.get(i).getClass())) {
                                usedSpecs.set(i);
                                break;
                            }
                            i--;
                        }
                        if (i < 0) {
                            throw new IllegalArgumentException(new StringBuilder("A required auto migration spec (")
                                    .append(specClass.getCanonicalName())
                                    .append(") is missing in the database configuration.").toString());
                        }
                        // The map handed to getAutoMigrations takes each required class to the
                        // instance it matched.
                        autoMigrationSpecs.put(specClass, (AutoMigrationSpec) configuration.autoMigrationSpecs.get(i));
                    }
                    // Every configured spec must have been claimed, so an empty spec list passes
                    // this check trivially.
                    for (int i = configuration.autoMigrationSpecs.size() - 1; i >= 0; i--) {
                        if (!usedSpecs.get(i)) {
                            throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                        }
                    }
                    // getAutoMigrations builds the migrations from the matched specs. The map is
                    // read again on every pass, so a migration added earlier in this loop keeps
                    // out a later one with the same start version.
                    for (Migration migration : (List<Migration>) database.getAutoMigrations(autoMigrationSpecs)) {
                        Map migrationMap = Collections.unmodifiableMap(configuration.migrationContainer.getMigrations());
                        // A null migration throws NullPointerException here, before its
                        // startVersion is read.
                        migration.getClass();
                        // Migrations are keyed here by the start
                        // version. An existing entry under that key keeps this migration from
                        // being added, and when one is added over another a warning is logged.
                        if (!migrationMap.containsKey(migration.startVersion)) {
                            RoomDatabase.MigrationContainer container = configuration.migrationContainer;
                            Migration[] added = {migration};
                            container.getClass();
                            for (int i = 0; i < 1; i++) {
                                Migration addedMigration = added[i];
                                addedMigration.getClass();
                                container.addMigrations(addedMigration);
                            }
                        }
                    }
                    boolean walEnabled = configuration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
                    database.getOpenHelper().setWriteAheadLoggingEnabled(walEnabled);
                    // The cast ties this step to AppDatabase_Impl. The returned map goes from each
                    // class that needs converters to the converter classes it needs.
                    Map converterTypes = ((AppDatabase_Impl) database).getRequiredTypeConverters();
                    BitSet usedConverters = new BitSet();
                    for (Map.Entry entry : (Set<Map.Entry>) converterTypes.entrySet()) {
                        Class key = (Class) entry.getKey();
                        for (Class converterClass : (List<Class>) entry.getValue()) {
                            // This is the same backward scan as for the specs: each required
                            // converter class must be assignable from some configured converter,
                            // and the latest match is marked as used.
                            int i = configuration.typeConverters.size() - 1;
                            while (true) {
                                if (i < 0) {
                                    i = -1;
                                    break;
                                }
                                if (converterClass.isAssignableFrom(configuration.typeConverters.get(i).getClass())) {
                                    usedConverters.set(i);
                                    break;
                                }
                                i--;
                            }
                            if (i < 0) {
                                throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                        + key.getCanonicalName() + " is missing in the database configuration.");
                            }
                        }
                    }
                    // Any configured converter that no requirement claimed is rejected, and the
                    // message names that instance.
                    for (int i = configuration.typeConverters.size() - 1; i >= 0; i--) {
                        if (!usedConverters.get(i)) {
                            Object converter = configuration.typeConverters.get(i);
                            throw new IllegalArgumentException("Unexpected type converter " + converter
                                    + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                        }
                    }
                    return (T) database;
                }
                case 4: {
                    // Builds the HTTP client and Retrofit instance, then creates the API service proxy.
                    AppComponent component = appComponent;
                    component.retrofitModule.getClass();
                    // The OkHttp client gets a single application interceptor, the logging one,
                    // added through the builder's mutable interceptor list.
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.interceptors().add(interceptor);
                    OkHttpClient client = clientBuilder.build();
                    component.retrofitModule.getClass();
                    component.retrofitModule.getClass();
                    // Moshi is built with no custom adapters, and its factory is the only
                    // converter factory this code adds.
                    Moshi.Builder jsonBuilder = new Moshi.Builder();
                    Moshi json = jsonBuilder.build();
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    converterFactories.add(MoshiConverterFactory.create(json));
                    // The base URL comes from a JVM system property, with a fallback value.
                    // HttpUrl.get throws IllegalArgumentException when the string is not a valid
                    // http or https URL.
                    HttpUrl baseUrl = HttpUrl.get(System.getProperty("cargofloor.api.url", "https://app.example/api/"));
                    List<String> pathSegments = baseUrl.pathSegments();
                    // A trailing slash shows up as an empty last path segment. A path of /api/
                    // gives the segments api and the empty string and passes; a path of /api gives
                    // only api and throws, since resolving relative endpoint paths against it
                    // would replace that last segment.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }
                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
                    // build() adds the platform's default call adapters after these.
                    retrofitBuilder.callAdapterFactories().addAll(adapterFactories);
                    // build() puts Retrofit's built-in converters before these and the platform's
                    // after them.
                    retrofitBuilder.converterFactories().addAll(converterFactories);
                    Retrofit retrofit = retrofitBuilder.build();
                    // Retrofit builds services only from interfaces. This check and the loop below
                    // reject an unusable declaration before any proxy is made.
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    ArrayDeque deque = new ArrayDeque<>(1);
                    deque.add(ApiService.class);
                    // This is a breadth-first walk over ApiService and every interface it extends,
                    // directly or indirectly. Any generic interface along the way throws, and the
                    // message adds ApiService's name when the generic one is a super-interface.
                    while (!deque.isEmpty()) {
                        Class candidate = (Class) deque.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                            builder.append(candidate.getName());
                            if (candidate != ApiService.class) {
                                builder.append(" which is an interface of ");
                                builder.append(ApiService.class.getName());
                            }
                            throw new IllegalArgumentException(builder.toString());
                        }
                        Collections.addAll(deque, candidate.getInterfaces());
                    }
                    // create returns a dynamic proxy that implements ApiService, and the not-null
                    // check throws NullPointerException should it return null.
                    Object service = retrofit.create(ApiService.class);
                    Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ApiService::class.java)");
                    return (T) service;
                }
                default:
                    throw new AssertionError(index);
            }
        }
    }
}
