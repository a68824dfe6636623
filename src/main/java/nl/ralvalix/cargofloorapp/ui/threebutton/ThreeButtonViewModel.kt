/*
 * Backs a three-button Bluetooth control screen. It turns the connection manager's bond,
 * connection, RSSI, status and button-state streams into eagerly started StateFlows for the UI,
 * and passes connect, disconnect, discovery and stop-move commands to the manager and adapter
 * provider. connectedDevice feeds the saved device model, the RSSI poll, the no-connection flag
 * and the device list. The model in turn picks the layout and the button list. The two observer
 * properties come first because later initializers read them, and Kotlin runs initializers in
 * declaration order.
 */
package nl.ralvalix.cargofloorapp.ui.threebutton

import actions.ConnectDoneCallback
import actions.ConnectFailCallback
import actions.DisconnectDoneCallback
import actions.ThreeButtonEvent
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import androidx.lifecycle.viewModelScope
import app.bluetooth.BluetoothConnectionManager
import app.bluetooth.BluetoothAdapterProvider
import app.bluetooth.ConnectionFlag
import app.bluetooth.PrimaryButtonState
import app.model.BluetoothDeviceModel
import app.model.ButtonActiveStates
import app.model.ButtonModel
import app.threebutton.observers.ConnectionResult
import base.BaseViewModel
import config.AppConstants
import data.repositories.BluetoothDeviceRepository
import data.repositories.ButtonModelRepository
import devices.DeviceItem
import flows.BondingObserverFlow
import flows.ConnectionObserverFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import nl.ralvalix.cargofloorapp.R
import resources.ResourceProvider
import states.BondState
import states.ConnectionState
import ui.extended.ExtendedButtonSubViewModel

/**
 * The opt-in is needed for flatMapLatest, which three of the flows below use.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ThreeButtonViewModel(
    val bluetoothConnectionManager: BluetoothConnectionManager,
    @JvmField
    val adapterProvider: BluetoothAdapterProvider,
    val deviceRepository: BluetoothDeviceRepository,
    val buttonRepository: ButtonModelRepository,
    resourceProvider: ResourceProvider,
) : BaseViewModel<ThreeButtonEvent>() {

    // Bond state of the manager's device; registers a flow observer unless another observer is set.
    private val bondState = when (val observer = bluetoothConnectionManager.bondingObserver) {
        // With no observer yet, the starting value comes from the device's current bond state; a
        // null device or any state other than bonded or bonding counts as NotBonded.
        null -> {
            val initialState = when (bluetoothConnectionManager.bluetoothDevice?.bondState) {
                BluetoothDevice.BOND_BONDED -> BondState.Bonded
                BluetoothDevice.BOND_BONDING -> BondState.Bonding
                else -> BondState.NotBonded
            }
            // Storing the new flow on the manager means a second ViewModel on the same manager
            // takes the BondingObserverFlow branch and shares it instead of throwing.
            BondingObserverFlow(initialState).also { bluetoothConnectionManager.bondingObserver = it }
        }
        is BondingObserverFlow -> observer
        else -> throw IllegalStateException("Observer already set")
    }.state

    // Connection state of the manager; registers a flow observer unless another observer is set.
    val connectionState = when (val observer = bluetoothConnectionManager.connectionObserver) {
        null -> {
            val initialState = when (bluetoothConnectionManager.connectionState) {
                BluetoothProfile.STATE_CONNECTING -> ConnectionState.Connecting
                // A connected link counts as Ready only once the manager reports isReady; until
                // then it is Initializing.
                BluetoothProfile.STATE_CONNECTED ->
                    if (bluetoothConnectionManager.isReady) ConnectionState.Ready else ConnectionState.Initializing
                BluetoothProfile.STATE_DISCONNECTING -> ConnectionState.Disconnecting
                else -> ConnectionState.Disconnected(2)
            }
            // The same sharing rule as for the bonding observer applies: an observer of any other
            // type already set makes construction throw.
            ConnectionObserverFlow(initialState).also { bluetoothConnectionManager.connectionObserver = it }
        }
        is ConnectionObserverFlow -> observer
        else -> throw IllegalStateException("Observer already set")
    }.state

    /**
     * Started eagerly, so it reads false until the first connection state has been mapped.
     */
    @JvmField
    val isReady: StateFlow<Boolean> = connectionState
        .map { it is ConnectionState.Ready }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Disconnecting and Disconnected both count as not busy.
     */
    val isBusy: StateFlow<Boolean> = connectionState
        .map { it is ConnectionState.Connecting || it is ConnectionState.Initializing }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val deviceStatus = bluetoothConnectionManager.deviceStatus

    /**
     * deviceStatus can equal only one value at a time, so at most one flag is true; STATE_LOADING
     * gives FloorState(true, false), and any other status gives both false.
     */
    val floorState: StateFlow<FloorState> = deviceStatus
        .map { FloorState(it == PrimaryButtonState.STATE_LOADING, it == PrimaryButtonState.STATE_UNLOADING) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, FloorState(false, false))

    val buttonState = ButtonState()

    /**
     * Written only as a side effect when connectedDeviceModel picks a layout; it starts as true.
     */
    val isStandardLayoutState = MutableStateFlow(true)
    val isStandardLayout: StateFlow<Boolean> = isStandardLayoutState.asStateFlow()

    val savedDevices: Flow<List<BluetoothDeviceModel>> = deviceRepository.deviceDao.observeAll()
    @JvmField
    val foundDevices = MutableStateFlow<List<BluetoothDevice>>(emptyList())
    val connectedDevice = MutableStateFlow<BluetoothDevice?>(null)
    val connectResult = MutableStateFlow<ConnectionResult?>(null)

    /**
     * For a null device the inner flow is empty, so this state keeps the last model it held rather
     * than going back to null; it is null only before the first device.
     */
    @JvmField
    val connectedDeviceModel: StateFlow<BluetoothDeviceModel?> = connectedDevice
        .flatMapLatest { device ->
            if (device == null) {
                emptyFlow()
            } else {
                // The feature is read once each time connectedDevice switches to a new device, not
                // on each repository emission.
                val layout = if (bluetoothConnectionManager.readHasFeature(ConnectionFlag.EXTENDED)) {
                    "extended_layout"
                } else {
                    "standard_layout"
                }
                // Set before the repository lookup, so isStandardLayout shows the chosen layout
                // even before getDevice emits.
                isStandardLayoutState.value = layout == "standard_layout"
                deviceRepository.getDevice(device.address, layout, true)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Reads the remote RSSI of the connected device over and over.
    private val rssi: StateFlow<Int> = connectedDevice
        .flatMapLatest { device ->
            flow {
                while (true) {
                    // A null device ends the flow at once, and stateIn then keeps the last RSSI
                    // value read.
                    if (device == null) return@flow
                    emit(bluetoothConnectionManager.readRssiConnectedDevice())
                    // Waits before the next read.
                    delay(1000L)
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * True with no device at all; with a device, true only if it is bonded, so a connected but
     * unbonded device gives false.
     */
    @JvmField
    val showNoConnection: StateFlow<Boolean> = connectedDevice
        .map { device -> if (device != null) device.bondState == BluetoothDevice.BOND_BONDED else true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Any other layout string, or a null model, gives false.
     */
    @JvmField
    val showExtendedButtons: StateFlow<Boolean> = connectedDeviceModel
        .map { it?.buttonLayout == "extended_layout" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Traced: not Initializing, not Ready and not bonded gives ic_bt_unknown; any other non-Ready
     * state gives ic_bt_failed; when Ready, a signal of -60 gives ic_bt_succes_3, -70 gives
     * ic_bt_succes_2 and -80 gives ic_bt_succes_1, since -80 is not above -80.
     */
    @JvmField
    val bluetoothIcon: StateFlow<Int> = combine(
        combine(connectionState, bondState) { state, bond -> state to bond },
        rssi,
    ) { (state, bond), signal ->
        if (state !is ConnectionState.Initializing && state !is ConnectionState.Ready && bond !is BondState.Bonded) {
            R.drawable.ic_bt_unknown
        } else if (state !is ConnectionState.Ready) {
            R.drawable.ic_bt_failed
        } else if (signal > -65) {
            R.drawable.ic_bt_succes_3
        } else if (signal > -80) {
            R.drawable.ic_bt_succes_2
        } else {
            R.drawable.ic_bt_succes_1
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, R.drawable.ic_bt_unknown)

    /**
     * The sub-ViewModel is handed the same connectedDeviceModel, so the extended buttons follow
     * the same device model as this screen.
     */
    @JvmField
    val extendedButtonSubViewModel: ExtendedButtonSubViewModel = ExtendedButtonSubViewModel(
        viewModelScope, buttonRepository, resourceProvider, connectedDeviceModel,
    )

    var buttonActiveStates = ButtonActiveStates(0)

    /** Buttons of the connected device within the function key range, paired with their active state. */
    val buttons: Flow<List<Pair<ButtonModel, Boolean>>> = combine(
        connectedDeviceModel.flatMapLatest { model ->
            val address = model?.deviceAddress
            // A missing or blank address emits nothing new, so combine keeps the last list.
            // combine only emits once both sources have emitted. Function number n reads
            // activeStates[n - 1], so number 1 uses index 0. Numbers outside 1..FUNCTION_KEY_COUNT
            // are dropped, and a missing index counts as inactive.
            if (address.isNullOrBlank()) emptyFlow() else buttonRepository.buttonDao.observeButtonsForDevice(address)
        },
        bluetoothConnectionManager.buttonStates,
    ) { buttonList, activeStates ->
        buttonList
            .filter { it.functionNumber in 1..AppConstants.FUNCTION_KEY_COUNT }
            .map { it to (activeStates.getOrNull(it.functionNumber - 1) ?: false) }
    }

    // Saved devices merged with newly found ones, marked as connected and bonded.
    private val bluetoothDevices: StateFlow<List<DeviceItem>> = combine(
        combine(savedDevices, foundDevices) { saved, found ->
            val savedItems = saved.map { model ->
                DeviceItem(found.firstOrNull { it.address == model.deviceAddress }, model, false, false)
            }
            // Found devices already matched to a saved model are left out here so each address
            // appears once; the rest get no model.
            val newItems = found
                .filter { device -> savedItems.none { it.hasAddress(device.address) } }
                .map { DeviceItem(it, null, false, false) }
            // New finds are listed ahead of saved devices, and saved items whose device was not
            // found carry a null device.
            newItems + savedItems
        },
        connectedDevice,
    ) { items, connected ->
        items.map { item ->
            val isConnected = connected != null && item.hasAddress(connected.address)
            // Bond status is read only when one of the combined flows emits, so a bond change on
            // its own does not refresh the list.
            val isBonded = adapterProvider.isBonded(item.bluetoothDevice)
            DeviceItem(item.bluetoothDevice, item.deviceModel, isConnected, isBonded)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Emits false with an empty list until both the discovering flag and the device list have
     * emitted.
     */
    val discoveringResult: StateFlow<Pair<Boolean, List<DeviceItem>>> = combine(
        adapterProvider.isDiscovering,
        bluetoothDevices,
    ) { discovering, devices -> discovering to devices }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false to emptyList())

    /**
     * Both move directions are stopped before the disconnect, and disconnect(null) hands
     * DisconnectDoneCallback a null device.
     */
    override fun onCleared() {
        stopMove(true)
        stopMove(false)
        disconnect(null)
    }

    // Disconnects a connected device first; otherwise connects to the given one.
    fun connect(device: BluetoothDevice) {
        // Discovery is cancelled before either a connect or a disconnect request is sent.
        stopDiscovery()
        if (connectedDevice.value != null) {
            // The requested device goes to DisconnectDoneCallback, and this call makes no connect
            // request.
            disconnect(device)
            return
        }
        // Autoconnect is turned off, a retry count of 6 is set and both callbacks are attached
        // before enqueue. connectedDevice is not changed in this method.
        val request = bluetoothConnectionManager.connect(device)
        request.useAutoConnect(false)
        request.retry(6)
        request.done(ConnectDoneCallback(device, this))
        request.fail(ConnectFailCallback(device, this))
        request.enqueue()
    }

    fun disconnect(device: BluetoothDevice?) {
        val current = connectedDevice.value
        // Nothing is sent unless the manager is connected and a device is tracked as connected;
        // otherwise the call does nothing.
        if (bluetoothConnectionManager.isConnected && current != null) {
            val request = bluetoothConnectionManager.disconnect()
            // The device passed in, which may be null, goes to the callback unchanged.
            request.done(DisconnectDoneCallback(device, this))
            request.enqueue()
        }
    }

    fun stopDiscovery() {
        // Without an adapter, neither the discovery state nor the adapter is touched.
        val bluetoothAdapter = adapterProvider.bluetoothAdapter
        if (bluetoothAdapter != null) {
            // The state is cleared before cancelDiscovery is called.
            adapterProvider.discoveryState.update { false }
            bluetoothAdapter.cancelDiscovery()
        }
    }

    fun setScanning(scanning: Boolean) {
        // The state is updated even without an adapter. Passing true does not start discovery
        // here, and only false cancels it.
        adapterProvider.discoveryState.update { scanning }
        if (!scanning) adapterProvider.bluetoothAdapter?.cancelDiscovery()
    }

    /**
     * up picks the direction passed to the manager's stopMove; onCleared calls this with both
     * values.
     */
    fun stopMove(up: Boolean) {
        // Launched in viewModelScope, so from onCleared this may not run once that scope is
        // cancelled, unless started undispatched, as here: the stop is then queued at once,
        // ahead of the disconnect.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { bluetoothConnectionManager.stopMove(up) }
    }
}
