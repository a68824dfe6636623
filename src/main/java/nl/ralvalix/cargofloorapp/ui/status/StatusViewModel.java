package nl.ralvalix.cargofloorapp.ui.status;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.EmptyList;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import status.StatusEvent;

import kotlinx.coroutines.flow.FlowKt;

import app.bluetooth.BluetoothConnectionManager;

import java.util.List;

import nl.ralvalix.cargofloorapp.bluetooth.data.BluetoothStatusMeasurement;

/**
 * Keeps the loading flag and the measurement list as state flows for the status screen.
 */
public final class StatusViewModel extends BaseViewModel<StatusEvent> {
    public final BluetoothConnectionManager bluetoothConnectionManager;
    public final MutableStateFlow<Boolean> loading;
    public final MutableStateFlow<List<BluetoothStatusMeasurement>> measurements;
    public final StateFlow<List<BluetoothStatusMeasurement>> measurementsFlow;

    public StatusViewModel(BluetoothConnectionManager bluetoothConnectionManager) {
        super();
        Intrinsics.checkNotNullParameter(bluetoothConnectionManager, "bluetoothConnectionManager");
        this.bluetoothConnectionManager = bluetoothConnectionManager;
        // Starts false so the first view creation in the fragment starts the status task.
        this.loading = StateFlowKt.MutableStateFlow(false);
        // Starts with an empty list so readers of the flow never get null before any measurement
        // arrives.
        this.measurements = StateFlowKt.MutableStateFlow((List<BluetoothStatusMeasurement>) EmptyList.INSTANCE);
        // Read-only view of the measurements so only this view model writes them.
        this.measurementsFlow = FlowKt.asStateFlow(this.measurements);
    }

}
