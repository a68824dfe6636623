package nl.ralvalix.cargofloorapp.ui.status;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.o_2;

import viewcompat.PropertyAnimator;
import viewcompat.ViewHelper;

import tasks.OnSuccessCompletion;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskImpl;

import java.util.List;
import java.util.WeakHashMap;

import adapters.SimpleListAdapter;

import internal.PresetItem;
import internal.Lambda;
import internal.Reflection;

import nl.ralvalix.cargofloorapp.R;
import nl.ralvalix.cargofloorapp.bluetooth.data.BluetoothStatusMeasurement;

import app.databinding.StatusBinding;

import flow.FloorValueHolder;

import navigation.NavArgsLazy;

import status.StatusBaseFragment;
import status.StatusFragmentArgs;
import status.StatusUpdatesCollector;
import status.StatusViewModelTask;

import coroutines.CoroutineHelpers;

import scopes.BindingAdapters;

import listeners.FragmentClickListener;

import app.settings.ui.ViewClickHandler;

import insets.InsetsListener;

import locationapi.LocationClient;

import apicalls.ApiCall;

import location.LocationHandler;
import location.LocationProvider;

import permissions.PermissionsContract;

import functions.Function0;

import kotlinunit.FunctionItem;

/**
 * Shows Bluetooth status measurements in a list and requests the last device location once
 * location permission is granted.
 */
public final class StatusFragment extends StatusBaseFragment {
    public static final int NO_FLAGS = 0;
    public final NavArgsLazy viewModelLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(StatusFragmentArgs.class), new StatusFragment$ArgumentsProvider(this));
    public LocationProvider locationProvider;
    public final SimpleListAdapter<BluetoothStatusMeasurement> measurementAdapter = new SimpleListAdapter<>();
    public o_2 permissionLauncher;

    /**
     * Throws if the provider has not been set yet; onCreate calls this, so it must be set before
     * onCreate runs.
     */
    public final LocationProvider getLocationProvider() {
        LocationProvider locationProvider = this.locationProvider;
        if (locationProvider == null) {
            PresetItem.throwUninitializedPropertyAccessException("locationProvider");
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
        PresetItem.checkNotNullParameter(view, "view");
        ((StatusBinding) getBinding()).measurementList.setAdapter(measurementAdapter);
        // Starts collecting status updates in the fragment's lifecycle scope, so collection ends
        // with the fragment.
        CoroutineHelpers.launch(BindingAdapters.getLifecycleScope(this), null, 0, new StatusUpdatesCollector(this, null), 3);
        ((StatusBinding) getBinding()).actionButton.setOnClickListener(new FragmentClickListener(3, this));
        ((StatusBinding) getBinding()).buttonSend.setOnClickListener(new ViewClickHandler(2, this));
        StatusViewModel model = (StatusViewModel) getViewModel();
        // Only the first view creation while not connecting starts the task; a recreated view with
        // the flag already true skips it.
        if (!(Boolean) model.connecting.getValue()) {
            FloorValueHolder connecting = model.connecting;
            Object current;
            // atomically switch the connecting flag to true
            do {
                Object value;
                current = value = connecting.getValue();
                ((Boolean) value).booleanValue();
            } while (!connecting.compareAndSet(current, Boolean.TRUE));

            // Seeds the list with the manager's current measurements before the task runs, so the
            // screen is not empty while waiting.
            model.measurements.setValue(model.bluetoothConnectionManager.statusMeasurements.getValue());
            // Runs in the view model scope, so the task outlives view recreation.
            CoroutineHelpers.launch(BindingAdapters.getViewModelScope(model), null, 0, new StatusViewModelTask(model, null), 3);
        }
    }

    public final void requestLastLocation() {
        // Captures the measurements now; the location handler pairs them with whichever location
        // arrives later.
        List latestMeasurements = (List) ((StatusViewModel) getViewModel()).measurementsFlow.getValue();
        LocationClient locationClient = getLocationProvider().fusedLocationProvider;
        ApiCall.Builder builder = new ApiCall.Builder<>();
        builder.remoteCall = androidx.lifecycle.g_2.b;
        builder.methodKey = 2414;
        TaskImpl lastLocation = locationClient.doApiCall(0, builder.build());
        PresetItem.checkNotNullExpressionValue(lastLocation, "fusedLocationProvider.lastLocation");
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
        LocationProvider locationProvider = getLocationProvider();
        final class LocationRequester extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                StatusFragment fragment = StatusFragment.this;
                fragment.requestLastLocation();
                return FunctionItem.INSTANCE;
            }

            public LocationRequester() {
                super(0);
            }
        }

        LocationRequester onGranted = new LocationRequester();
        StatusFragment$PermissionsFailureLogger onFailed = StatusFragment$PermissionsFailureLogger.INSTANCE;
        PermissionsContract contract = locationProvider.permissionContract;
        // On grant the last location is requested; on refusal the failed permissions are only
        // logged.
        this.permissionLauncher = this.Q(new LocationHandler(onGranted, onFailed), contract);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((StatusBinding) this.getBinding()).i.getRootView().requestApplyInsets();
        View rootView = ((StatusBinding) this.getBinding()).i.getRootView();
        InsetsListener insetsListener = new InsetsListener(3, this);
        // reading the static map makes sure ViewHelper is initialized before use
        WeakHashMap<View, PropertyAnimator> animatorMap = ViewHelper.animatorMap;
        ViewHelper.InsetsImpl.setOnApplyWindowInsetsListener(rootView, insetsListener);
    }

}
