/*
 * Turns the BLE library's bonding callbacks into a StateFlow of BondState that starts at the given
 * state. A bonding request maps to Bonding, success to Bonded and failure to NotBonded. Callbacks
 * for any device update the same state, and collectors see only the latest value.
 */
package flows

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.nordicsemi.android.ble.observer.BondingObserver
import states.BondState

class BondingObserverFlow(initialState: BondState) : BondingObserver {
    private val mutableState = MutableStateFlow(initialState)
    val state: StateFlow<BondState> = mutableState.asStateFlow()

    override fun onBondingRequired(device: BluetoothDevice) {
        mutableState.value = BondState.Bonding
    }

    override fun onBonded(device: BluetoothDevice) {
        mutableState.value = BondState.Bonded
    }

    override fun onBondingFailed(device: BluetoothDevice) {
        mutableState.value = BondState.NotBonded
    }
}
