package nl.ralvalix.cargofloorapp.ui.status;

import stateflow.StateFlowFactory;

import collections.EmptyList;

import viewmodel.BaseViewModel;

import internal.PresetItem;

import flow.FloorValueHolder;
import flow.FloorLiveState;

import status.StatusEvent;

import coroutines.CoroutineHelpers;

import app.bluetooth.BluetoothConnectionManager;

/**
 * Keeps the connecting flag and the measurement list as state flows for the status screen.
 */
public final class StatusViewModel extends BaseViewModel<StatusEvent> {
    public final BluetoothConnectionManager bluetoothConnectionManager;
    public final FloorValueHolder connecting;
    public final FloorValueHolder measurements;
    public final FloorLiveState measurementsFlow;

    public StatusViewModel(BluetoothConnectionManager bluetoothConnectionManager) {
        super();
        PresetItem.checkNotNullParameter(bluetoothConnectionManager, "bluetoothConnectionManager");
        this.bluetoothConnectionManager = bluetoothConnectionManager;
        // Starts false so the first view creation in the fragment starts the connection task.
        this.connecting = StateFlowFactory.create((Object) false);
        // Starts with an empty list so readers of the flow never get null before any measurement
        // arrives.
        this.measurements = StateFlowFactory.create((Object) EmptyList.INSTANCE);
        // Read-only view of the measurements so only this view model writes them.
        this.measurementsFlow = CoroutineHelpers.asStateFlow(this.measurements);
    }

}
