/*
 * Drives a status screen that lists Bluetooth status measurements and can fetch the device's last
 * known location. In onViewCreated it attaches the list adapter, starts collecting status updates
 * in the lifecycle scope and wires the back and send buttons. On the first pass only, it sets the
 * view model's loading flag, seeds the measurement list from the connection manager and starts the
 * status task in the view model scope. In onCreate it registers a permission launcher: a grant
 * calls requestLastLocation and a failure logs the refused permissions. requestLastLocation passes
 * the current measurement list and the result of a last-location call to a LocationHandler on the
 * main thread. locationProvider must be assigned before onCreate runs, because onCreate reads it
 * through getLocationProvider.
 */
package nl.ralvalix.cargofloorapp.ui.status;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.view.ViewCompat;

import tasks.OnSuccessCompletion;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import java.util.List;
import java.util.Map;

import adapters.SimpleListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.Fragment;
import util.BytePacker;
import kotlin.jvm.internal.Reflection;

import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.bluetooth.data.BluetoothStatusMeasurement;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.navigation.NavArgsLazy;

import status.StatusBaseFragment;
import status.StatusFragmentArgs;
import status.StatusUpdatesCollector;
import status.StatusViewModelTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import listeners.NavigateUpClickListener;

import app.settings.ui.ViewClickHandler;

import insets.InsetsListener;

import locationapi.LocationClient;

import apicalls.ApiCall;

import location.LocationHandler;
import app.services.LocationService;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StatusFragment extends StatusBaseFragment {
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(StatusFragmentArgs.class), new ArgumentsProvider(this));
    /**
     * Must be assigned before onCreate; getLocationProvider throws while it is null.
     */
    public LocationService locationProvider;
    public final SimpleListAdapter<BluetoothStatusMeasurement> measurementAdapter = new SimpleListAdapter<>();
    /**
     * Set in onCreate, so it is null before that point.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Throws UninitializedPropertyAccessException rather than returning null, so a missing
     * assignment fails at first use.
     */
    public final LocationService getLocationProvider() {
        LocationService locationProvider = this.locationProvider;
        if (locationProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationProvider");
            throw null;
        }

        return locationProvider;
    }

    @Override
    public final int getLayoutId() {
        return  R.layout.fragment_status;
    }

    @Override
    public final Class<StatusViewModel> getViewModelClass() {
        return  StatusViewModel.class;
    }

    @Override
    public void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().recyclerView.setAdapter(measurementAdapter);
        // Runs in the fragment's lifecycle scope, so the collection is cancelled when the fragment
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusUpdatesCollector(this, null));
        getBinding().imageBack.setOnClickListener(new NavigateUpClickListener(3, this));
        getBinding().buttonSend.setOnClickListener(new ViewClickHandler(2, this));
        StatusViewModel model = getViewModel();
        // Only the first view creation while not loading starts the task; a recreated view with
        // the flag already true skips it.
        if (!model.loading.getValue()) {
            // Compare-and-set retry loop: it rereads the flag until it swaps the value it last saw
            // for TRUE. For example, it reads false, compareAndSet(false, TRUE) succeeds and the
            // loop ends. The value it read is unboxed but otherwise ignored.
            MutableStateFlow loading = model.loading;
            Object current;
            // atomically switch the loading flag to true
            do {
                Object value;
                current = value = loading.getValue();
                ((Boolean) value).booleanValue();
            } while (!loading.compareAndSet(current, Boolean.TRUE));

            // Copies the connection manager's current measurement list into the view model before
            // the task starts, so the screen starts from that snapshot and not from the empty
            // initial list.
            model.measurements.setValue(model.bluetoothConnectionManager.measurements.getValue());
            // Runs in the view model's scope, so the task outlives view recreation and is
            // cancelled only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusViewModelTask(model, null));
        }
    }

    public final void requestLastLocation() {
        // The list is read once, here, so measurements that arrive after the location request are
        // not passed to the handler.
        List latestMeasurements = getViewModel().measurementsFlow.getValue();
        LocationClient locationClient = getLocationProvider().fusedLocationProvider;
        ApiCall.Builder builder = new ApiCall.Builder<>();
        builder.remoteCall = LocationClient.LAST_LOCATION;
        builder.methodKey = 2414;
        // The returned task is checked for null before a listener is attached to it.
        TaskImpl lastLocation = locationClient.doApiCall(0, builder.build());
        Intrinsics.checkNotNullExpressionValue(lastLocation, "fusedLocationProvider.lastLocation");
        LocationHandler handler = new LocationHandler(this, latestMeasurements);
        TaskExecutor executor = TaskExecutors.MAIN_THREAD;
        // The success listener runs on the main-thread executor. flushIfComplete follows the add
        // so that a task already finished when the listener is queued can still deliver to it.
        lastLocation.listenerQueue.add(new OnSuccessCompletion(executor, handler));
        lastLocation.flushIfComplete();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LocationService locationProvider = getLocationProvider();
        // Callback run when the permissions are granted; it starts the last-location request and
        // returns Unit.
        final class LocationRequester extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                StatusFragment fragment = StatusFragment.this;
                fragment.requestLastLocation();
                return Unit.INSTANCE;
            }

            public LocationRequester() {
                super(0);
            }
        }

        LocationRequester onGranted = new LocationRequester();
        PermissionsFailureLogger onFailed = PermissionsFailureLogger.INSTANCE;
        ActivityResultContracts.RequestMultiplePermissions contract = locationProvider.permissionContract;
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED. Registering later throws.
        this.permissionLauncher = this.registerForActivityResult(contract, new LocationHandler(onGranted, onFailed));
    }

    @Override
    public void onStart() {
        super.onStart();
        // This requests a new insets dispatch, which arrives on a later layout pass, so the
        // listener set two lines below still receives it.
        getBinding().getRoot().getRootView().requestApplyInsets();
        View rootView = getBinding().getRoot().getRootView();
        InsetsListener insetsListener = new InsetsListener(3, this);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
    }

    /**
     * Gives NavArgsLazy the fragment's argument bundle and throws IllegalStateException when that
     * bundle is null.
     */
    public static final class ArgumentsProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public final Object invoke() {
            Bundle arguments = this.fragment.getArguments();
            if (arguments == null) {
                throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
            }
            return arguments;
        }

        public ArgumentsProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Stateless failure callback shared through INSTANCE. It logs the map of permissions it is
     * handed and returns Unit.
     */
    public static final class PermissionsFailureLogger extends Lambda implements Function1 {
        public static final PermissionsFailureLogger INSTANCE;

        @Override
        public final Object invoke(Object o) {
            Map failedPermissions = (Map) o;
            Intrinsics.checkNotNullParameter(failedPermissions, "failedPermissions");
            BytePacker.log("Failed permissions: " + failedPermissions);
            return Unit.INSTANCE;
        }

        public PermissionsFailureLogger() {
            super(1);
        }

        static {
            // One shared instance is built when the class loads and is reused by every fragment.
            PermissionsFailureLogger logger = new PermissionsFailureLogger();
            INSTANCE = logger;
        }
    }
}
