package app.di;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import b7.c0_2;
import b7.d0_2;
import b7.t_2;
import b7.y_2;

import e1.w;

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

import l6.r_2;
import l6.v_2;

import nl.ralvalix.cargofloorapp.data.AppDatabase;

import o3.z_2;

public final class AppComponent extends AppComponentBase {
    public final ApplicationContextModule applicationContextModule;
    public Provider<ApiService> apiServiceProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<PreferenceStore> preferenceStoreProvider;
    public Provider<LocationService> locationServiceProvider;
    public Provider<BluetoothConnectionManager> repositoryProvider;
    /**
     * Alias of this, handed to the providers so they can read the module fields assigned above
     * them in the constructor.
     */
    public final AppComponent self = this;
    public final androidx.activity.l_2 databaseModule;
    public final androidx.activity.l_2 activityComponentManager;
    public final androidx.activity.l_2 retrofitModule;
    public final androidx.lifecycle.g_2 lifecycleOwner;

    public AppComponent(ApplicationContextModule applicationContextModule, androidx.activity.l_2 activityComponentManager, androidx.activity.l_2 databaseModule, androidx.lifecycle.g_2 lifecycleOwner, androidx.activity.l_2 retrofitModule) {
        this.lifecycleOwner = lifecycleOwner;
        this.applicationContextModule = applicationContextModule;
        this.activityComponentManager = activityComponentManager;
        this.databaseModule = databaseModule;
        this.retrofitModule = retrofitModule;
        // Each binding is wrapped in DoubleCheck, so the SwitchingProvider body for an index runs
        // at most once per component and later get() calls return the same instance. The index
        // passed here must match the case in SwitchingProvider.get().
        this.preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider(self, 0));
        this.locationServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider(self, 2));
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(self, 3));
        this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(self, 4));
    }

    @Override
    public final Set<Boolean> getUnscopedBindings() {
        return Collections.emptySet();
    }

    @Override
    public final PresetItem viewModelComponentBuilder() {
        return new PresetItem(self);
    }

    @Override
    public final void inject() {
    }

    /**
     * One class serves every application-scoped binding, choosing what to build by index. An index
     * with no case throws AssertionError.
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
            switch (index) {
                case 0:
                    // Only a null check on the module. PreferenceStore takes no arguments.
                    appComponent.lifecycleOwner.getClass();
                    return (T) new PreferenceStore();
                case 1:
                    return (T) new LocationService(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                case 2:
                    return (T) new BluetoothConnectionManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                case 3: {
                    // Builds the Room database from the generated AppDatabase implementation.
                    AppComponent component = appComponent;
                    androidx.activity.l_2 module = component.databaseModule;
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                    module.getClass();
                    e1.t_2.b_2 migrationContainer = new e1.t_2.b_2();
                    Executor ioExecutor = k.a_2.g;
                    j1.c_2 openHelperFactory = new j1.c_2();
                    ActivityManager activityManager;
                    e1.g_2 configuration;
                    // Journal mode 3 is chosen only when the ActivityManager is available and the
                    // device is not low-RAM, otherwise 2. Further down, write-ahead logging is
                    // enabled only when this value is 3.
                    configuration = new e1.g_2(context, "cargofloor-database", openHelperFactory, migrationContainer,
                            (activityManager = (ActivityManager) context.getSystemService("activity")) != null
                            && !activityManager.isLowRamDevice() ? 3 : 2, ioExecutor, ioExecutor);
                    String packageName = AppDatabase.class.getPackage().getName();
                    String canonicalName = AppDatabase.class.getCanonicalName();
                    // Builds the generated class name: the package prefix is dropped and
                    // nested-class dots become underscores. For example, a nested class
                    // a.b.Outer.Db gives Outer_Db_Impl in package a.b.
                    String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                            .replace('.', '_') + "_Impl";
                    Object instance;
                    try {
                        // The class is loaded reflectively with AppDatabase's own loader. Each
                        // reflection failure is rethrown as a RuntimeException that names the
                        // class.
                        instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                                AppDatabase.class.getClassLoader()).newInstance();
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(androidx.activity.f_2.f("cannot find implementation for ")
                                .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName)
                                .append(" does not exist").toString());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(androidx.activity.f_2.f("Cannot access the constructor")
                                .append(AppDatabase.class.getCanonicalName()).toString());
                    } catch (InstantiationException e) {
                        throw new RuntimeException(androidx.activity.f_2.f("Failed to create an instance of ")
                                .append(AppDatabase.class.getCanonicalName()).toString());
                    }
                    e1.t_2 database = (e1.t_2) instance;
                    // The open helper has to be created before the auto-migration and helper
                    // checks below, because those inspect database.d.
                    database.d = database.d(configuration);
                    Set requiredSpecs = database.f();
                    BitSet usedSpecs = new BitSet();
                    // Every spec the database requires must match a configured instance, searched
                    // from the end so the last matching entry wins. A missing spec throws
                    // IllegalArgumentException.
                    for (Class specClass : (Set<Class>) requiredSpecs) {
                        int i = configuration.f.size() - 1;
                        while (true) {
                            if (i < 0) {
                                i = -1;
                                break;
                            }
                            if (specClass.isAssignableFrom(configuration.f.get(i).getClass())) {
                                usedSpecs.set(i);
                                break;
                            }
                            i--;
                        }
                        if (i < 0) {
                            throw new IllegalArgumentException(androidx.activity.f_2.f("A required auto migration spec (")
                                    .append(specClass.getCanonicalName())
                                    .append(") is missing in the database configuration.").toString());
                        }
                        database.h.put(specClass, (f1.a_2) configuration.f.get(i));
                    }
                    // The reverse rule: any configured spec that no requirement claimed is
                    // rejected.
                    for (int i = configuration.f.size() - 1; i >= 0; i--) {
                        if (!usedSpecs.get(i)) {
                            throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                        }
                    }
                    for (f1.b_2 migration : (List<f1.b_2>) database.e()) {
                        Map migrationMap = Collections.unmodifiableMap(configuration.d.a);
                        migration.getClass();
                        // Migrations are keyed here by the constant 0 for both start and end
                        // version. An existing entry under that key keeps this migration from
                        // being added, and when one is added over another a warning is logged.
                        if (!migrationMap.containsKey(0)) {
                            e1.t_2.b_2 container = configuration.d;
                            f1.b_2[] added = {migration};
                            container.getClass();
                            for (int i = 0; i < 1; i++) {
                                f1.b_2 addedMigration = added[i];
                                addedMigration.getClass();
                                HashMap<Integer, TreeMap<Integer, f1.b_2>> migrationsByStart = container.a;
                                Integer version = 0;
                                TreeMap<Integer, f1.b_2> targetMap = migrationsByStart.get(version);
                                if (targetMap == null) {
                                    targetMap = new TreeMap<>();
                                    container.a.put(version, targetMap);
                                }
                                f1.b_2 existing = targetMap.get(version);
                                if (existing != null) {
                                    Log.w("ROOM", "Overriding migration " + existing + " with " + addedMigration);
                                }
                                targetMap.put(version, addedMigration);
                            }
                        }
                    }
                    // When the open-helper chain contains this helper type, it is given the
                    // configuration.
                    w copyOpenHelper = (w) e1.t_2.m(w.class, database.d);
                    if (copyOpenHelper != null) {
                        copyOpenHelper.e = configuration;
                    }
                    if ((e1.b_2) e1.t_2.m(e1.b_2.class, database.d) != null) {
                        database.e.getClass();
                        throw null;
                    }
                    // Write-ahead logging is turned on only for journal mode 3, as chosen above.
                    boolean walEnabled = configuration.g == 3;
                    database.d.setWriteAheadLoggingEnabled(walEnabled);
                    database.g = null;
                    database.b = configuration.h;
                    database.c = new e1.z_2(configuration.i);
                    database.f = false;
                    Map converterTypes = database.g();
                    BitSet usedConverters = new BitSet();
                    // Converter matching follows the same rules as the specs: each required
                    // converter needs a configured instance, the last match wins, and any leftover
                    // configured converter is an error.
                    for (Map.Entry entry : (Set<Map.Entry>) converterTypes.entrySet()) {
                        Class key = (Class) entry.getKey();
                        for (Class converterClass : (List<Class>) entry.getValue()) {
                            int i = configuration.e.size() - 1;
                            while (true) {
                                if (i < 0) {
                                    i = -1;
                                    break;
                                }
                                if (converterClass.isAssignableFrom(configuration.e.get(i).getClass())) {
                                    usedConverters.set(i);
                                    break;
                                }
                                i--;
                            }
                            if (i < 0) {
                                throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                        + key.getCanonicalName() + " is missing in the database configuration.");
                            }
                            database.l.put(converterClass, configuration.e.get(i));
                        }
                    }
                    for (int i = configuration.e.size() - 1; i >= 0; i--) {
                        if (!usedConverters.get(i)) {
                            Object converter = configuration.e.get(i);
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
                    // The interceptor is attached to the client builder before the client is
                    // built, so every request goes through it.
                    y6.b_2 interceptor = new y6.b_2(0);
                    v_2.a_2 clientBuilder = new v_2.a_2();
                    clientBuilder.c.add(interceptor);
                    v_2 client = new v_2(clientBuilder);
                    component.retrofitModule.getClass();
                    component.retrofitModule.getClass();
                    z_2.a_2 jsonBuilder = new z_2.a_2();
                    z_2 json = new z_2(jsonBuilder);
                    y_2 platform = y_2.c;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    converterFactories.add(new c7.a_2(json));
                    r_2.l.getClass();
                    r_2.a_2 urlBuilder = new r_2.a_2();
                    urlBuilder.c(null, "https://app.example/api/");
                    r_2 baseUrl = urlBuilder.a();
                    List<String> pathSegments = baseUrl.g;
                    // The base URL has to end in '/'. A trailing slash leaves an empty last path
                    // segment, and its absence is rejected here.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }
                    Executor callbackExecutor = platform.a();
                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                    b7.h_2 defaultAdapterFactory = new b7.h_2(callbackExecutor);
                    // Order matters because earlier factories win. User factories come first, then
                    // the platform defaults; on platforms where the flag is set, an extra adapter
                    // comes before the executor-based one.
                    adapterFactories.addAll(platform.a ? Arrays.asList(new b7.c_2.a_2[]{b7.e_2.a, defaultAdapterFactory})
                            : Collections.singletonList(defaultAdapterFactory));
                    ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
                    // The built-in converter comes first, ahead of the JSON converter, and the
                    // platform converter is added last only when the flag is set. The capacity is
                    // sized for exactly those entries.
                    allConverterFactories.add(new b7.a_2());
                    allConverterFactories.addAll(converterFactories);
                    allConverterFactories.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
                    d0_2 retrofit = new d0_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                            Collections.unmodifiableList(adapterFactories));
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Walks ApiService and all its super-interfaces breadth-first. Any generic
                    // interface among them is rejected.
                    ArrayDeque deque = new ArrayDeque<>(1);
                    deque.add(ApiService.class);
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
                    // When the eager flag is set, every non-static method is parsed up front,
                    // except default methods where the platform supports them, so errors appear
                    // now instead of on first call.
                    if (retrofit.f) {
                        y_2 currentPlatform = y_2.c;
                        for (Method method : ApiService.class.getDeclaredMethods()) {
                            if ((currentPlatform.a && method.isDefault() ? 1 : 0) == 0
                                    && !Modifier.isStatic(method.getModifiers())) {
                                retrofit.b(method);
                            }
                        }
                    }
                    Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                            new c0_2(retrofit));
                    Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ApiService::class.java)");
                    return (T) service;
                }
                default:
                    throw new AssertionError(index);
            }
        }
    }
}
