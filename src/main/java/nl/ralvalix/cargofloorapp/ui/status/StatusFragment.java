package nl.ralvalix.cargofloorapp.ui.status;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

import tasks.OnSuccessCompletion;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import java.util.List;
import java.util.WeakHashMap;

import adapters.SimpleListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.bluetooth.data.BluetoothStatusMeasurement;

import app.databinding.StatusBinding;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.navigation.NavArgsLazy;

import status.StatusBaseFragment;
import status.StatusFragmentArgs;
import status.StatusUpdatesCollector;
import status.StatusViewModelTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import adapters.BindingAdapters;

import listeners.FragmentClickListener;

import app.settings.ui.ViewClickHandler;

import insets.InsetsListener;

import locationapi.LocationClient;

import apicalls.ApiCall;

import location.LocationHandler;
import app.services.LocationService;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Shows Bluetooth status measurements in a list and requests the last device location once
 * location permission is granted.
 */
public final class StatusFragment extends StatusBaseFragment {
    public static final int NO_FLAGS = 0;
    public final NavArgsLazy viewModelLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(StatusFragmentArgs.class), new StatusFragment$ArgumentsProvider(this));
    public LocationService locationProvider;
    public final SimpleListAdapter<BluetoothStatusMeasurement> measurementAdapter = new SimpleListAdapter<>();
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Throws if the provider has not been set yet; onCreate calls this, so it must be set before
     * onCreate runs.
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
        ((StatusBinding) getBinding()).recyclerView.setAdapter(measurementAdapter);
        // Starts collecting status updates in the fragment's lifecycle scope, so collection ends
        // with the fragment.
        BuildersKt.launch(BindingAdapters.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusUpdatesCollector(this, null));
        ((StatusBinding) getBinding()).imageBack.setOnClickListener(new FragmentClickListener(3, this));
        ((StatusBinding) getBinding()).buttonSend.setOnClickListener(new ViewClickHandler(2, this));
        StatusViewModel model = (StatusViewModel) getViewModel();
        // Only the first view creation while not connecting starts the task; a recreated view with
        // the flag already true skips it.
        if (!(Boolean) model.connecting.getValue()) {
            MutableStateFlow connecting = model.connecting;
            Object current;
            // atomically switch the connecting flag to true
            do {
                Object value;
                current = value = connecting.getValue();
                ((Boolean) value).booleanValue();
            } while (!connecting.compareAndSet(current, Boolean.TRUE));

            // Seeds the list with the manager's current measurements before the task runs, so the
            // screen is not empty while waiting.
            model.measurements.setValue(model.bluetoothConnectionManager.measurements.getValue());
            // Runs in the view model scope, so the task outlives view recreation.
            BuildersKt.launch(BindingAdapters.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusViewModelTask(model, null));
        }
    }

    public final void requestLastLocation() {
        // Captures the measurements now; the location handler pairs them with whichever location
        // arrives later.
        List latestMeasurements = (List) ((StatusViewModel) getViewModel()).measurementsFlow.getValue();
        LocationClient locationClient = getLocationProvider().fusedLocationProvider;
        ApiCall.Builder builder = new ApiCall.Builder<>();
        builder.remoteCall = LocationClient.LAST_LOCATION;
        builder.methodKey = 2414;
        TaskImpl lastLocation = locationClient.doApiCall(0, builder.build());
        Intrinsics.checkNotNullExpressionValue(lastLocation, "fusedLocationProvider.lastLocation");
        LocationHandler handler = new LocationHandler(this, latestMeasurements);
        TaskExecutor executor = TaskExecutors.MAIN_THREAD;
        // The success listener runs on the main thread; flushing afterwards delivers the result at
        // once if the task already completed before the listener was added.
        lastLocation.listenerQueue.add(new OnSuccessCompletion(executor, handler));
        lastLocation.flushIfComplete();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate because a permission launcher has to be registered before the
        // fragment is started.
        LocationService locationProvider = getLocationProvider();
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
        StatusFragment$PermissionsFailureLogger onFailed = StatusFragment$PermissionsFailureLogger.INSTANCE;
        ActivityResultContracts.RequestMultiplePermissions contract = locationProvider.permissionContract;
        // On grant the last location is requested; on refusal the failed permissions are only
        // logged.
        this.permissionLauncher = this.registerForActivityResult(contract, new LocationHandler(onGranted, onFailed));
    }

    @Override
    public void onStart() {
        super.onStart();
        ((StatusBinding) this.getBinding()).getRoot().getRootView().requestApplyInsets();
        View rootView = ((StatusBinding) this.getBinding()).getRoot().getRootView();
        InsetsListener insetsListener = new InsetsListener(3, this);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
    }

}
