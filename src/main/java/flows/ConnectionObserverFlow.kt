/*
 * Keeps the latest connection phase from the BLE library's callbacks in a StateFlow that starts at
 * the given state. A connection goes through Connecting, Initializing once the link is up, Ready
 * once the device is set up, then Disconnecting and Disconnected. A failed connect also ends in
 * Disconnected, carrying the library's reason code.
 */
package flows

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.nordicsemi.android.ble.observer.ConnectionObserver
import states.ConnectionState

class ConnectionObserverFlow(initialState: ConnectionState) : ConnectionObserver {
    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<ConnectionState> = mutableState.asStateFlow()

    override fun onDeviceConnecting(device: BluetoothDevice) {
        mutableState.value = ConnectionState.Connecting
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        // Connected only means the link is up; the state reaches Ready when onDeviceReady follows.
        mutableState.value = ConnectionState.Initializing
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        // Failed connects and disconnects share one state and differ only in reason.
        mutableState.value = ConnectionState.Disconnected(reason)
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        mutableState.value = ConnectionState.Ready
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        mutableState.value = ConnectionState.Disconnecting
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        mutableState.value = ConnectionState.Disconnected(reason)
    }
}
